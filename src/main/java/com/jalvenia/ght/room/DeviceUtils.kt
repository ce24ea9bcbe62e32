/*
 * Checks READ_PHONE_STATE and, if it is not granted, requests it with code 1025 without waiting
 * for the answer; getImei then returns the fixed string "111" in every case.
 */
package com.jalvenia.ght.room

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat

object DeviceUtils {

    fun getImei(context: Activity): String {
        if (ActivityCompat.checkSelfPermission(
                context,
                Manifest.permission.READ_PHONE_STATE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                context,
                arrayOf(Manifest.permission.READ_PHONE_STATE), 1025
            )
        }
        return "111"
    }
}
