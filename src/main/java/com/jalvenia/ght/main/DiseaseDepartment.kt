/*
 * Wraps one nullable name, so two instances are equal exactly when their names match.
 */
package com.jalvenia.ght.main

data class DiseaseDepartment(
    val name: String?
)
