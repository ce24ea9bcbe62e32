// A small stand-in for the XXPermissions library (com.hjq.permissions), written for this app, with
// only the members the app calls: the permission names it asks for.
package com.hjq.permissions

import android.Manifest

/**
 * Holds the permission name strings the app passes when requesting.
 */
object Permission {

    /** All-files access (Android 11+): granted in the system settings, not by a dialog. */
    const val MANAGE_EXTERNAL_STORAGE = "android.permission.MANAGE_EXTERNAL_STORAGE"

    object Group {
        @JvmField
        val STORAGE = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }
}
