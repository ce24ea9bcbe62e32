/*
 * Holds three non-null status strings, one for each numbered step.
 */
package com.jalvenia.ght.http

data class CertificationList(
    val step1Status: String,
    val step2Status: String,
    val step3Status: String
)
