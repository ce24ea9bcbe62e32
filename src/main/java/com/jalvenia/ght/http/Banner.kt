/*
 * Holds a banner's type, tid and img strings, each possibly null.
 */
package com.jalvenia.ght.http

data class Banner(
    val type: String?,
    val tid: String?,
    val img: String?
)
