/*
 * Reports whether the device runs Flyme through a case-insensitive search of Build.DISPLAY.
 */
package com.jalvenia.ght.utils

import android.os.Build

object BrandUtils {
    /**
     * Meizu's Flyme names itself in the build's display id, for example "Flyme 8.1.0A".
     */
    fun isFlyme(): Boolean {
        return Build.DISPLAY?.contains("flyme", ignoreCase = true) == true
    }
}
