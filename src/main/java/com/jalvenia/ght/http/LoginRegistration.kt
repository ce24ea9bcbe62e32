package com.jalvenia.ght.http

/**
 * @fileName LoginRegistration
 *
 */
data class LoginRegistration(
    val borrowinguserID: String?,
    val borrowinguserToken: String?,
    val borrowinguserMobile: String?,
    val essentialinfoStatus: String?
)
