/*
 * Holds a single non-null city name string for a City list.
 */
package com.jalvenia.ght.http

data class CityData(
    val cityName: String
)
