/*
 * Holds one article as six nullable strings; data-class equality compares all six fields.
 */
package com.jalvenia.ght.main

data class Articles(
    val description: String?,
    val how: String?,
    val id: String?,
    val img: String?,
    val diseasename: String?,
    val title: String?
)
