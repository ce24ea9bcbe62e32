/*
 * Holds one nullable name; data-class equals, hashCode and copy work on that name alone.
 */
package com.jalvenia.ght.main

data class DiseaseHot(
    val name: String?
)
