/*
 * Wraps an optional list of CityData entries, each holding a name.
 */
package com.jalvenia.ght.http

data class City(
    val list: List<CityData>?
)
