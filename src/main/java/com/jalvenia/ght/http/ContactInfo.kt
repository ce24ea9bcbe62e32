/*
 * Pairs a non-null service name with a non-null service number string.
 */
package com.jalvenia.ght.http

data class ContactInfo(
    val serviceName: String,
    val serviceNum: String
)
