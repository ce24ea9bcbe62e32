/*
 * Reads the device's last cached network-provider position and passes it to a callback as two
 * strings, synchronously and without asking for a new fix. Both strings stay empty when no context
 * is given or the coarse-location check fails.
 */
package com.jalvenia.ght.utils

import android.Manifest
import android.annotation.SuppressLint
import android.app.Service
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import androidx.core.app.ActivityCompat

object LocationUtils {
    @SuppressLint("MissingPermission")
    fun getLocation(context: Context?, getLocation: (String, String) -> Unit) {
        if (context == null) {
            getLocation("", "")
            return
        }
        //获取地理位置管理器
        val locationManager = context.getSystemService(Service.LOCATION_SERVICE) as LocationManager

        var latitude = ""
        var longitude = ""
        if (ActivityCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED &&
            ActivityCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            val location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
            // When the provider has no cached location, location is null, and toString() on that
            // null gives the text "null" for both values rather than empty strings.
            longitude = location?.longitude.toString()
            latitude = location?.latitude.toString()
        }

        // Longitude is passed first and latitude second.
        getLocation(longitude, latitude)
    }
}
