/*
 * Pairs a non-null name with a non-null img string value.
 */
package com.jalvenia.ght.http

data class Department2(
    val name: String,
    val img: String
)
