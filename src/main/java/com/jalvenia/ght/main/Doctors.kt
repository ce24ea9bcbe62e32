/*
 * Holds one doctor's details, every field nullable, with data-class equality.
 */
package com.jalvenia.ght.main

data class Doctors(
    val adept: String?,
    val department: String?,
    val id: String?,
    val img: String?,
    val job: String?,
    val hospital: String?,
    val user: String?
)
