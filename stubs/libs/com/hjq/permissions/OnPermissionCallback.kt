// A small stand-in for the XXPermissions library (com.hjq.permissions), written for this app, with
// only the members the app calls: the callback a permission request answers.
package com.hjq.permissions

/**
 * Answers a permission request: granted permissions reach onGranted, while onDenied does nothing
 * unless overridden.
 */
interface OnPermissionCallback {

    /** Called when at least one permission is granted; allGranted tells whether all of them are. */
    fun onGranted(permissions: MutableList<String>, allGranted: Boolean)

    /**
     * Called with the permissions still denied; doNotAskAgain is true when one of them can only be
     * granted in the system settings now (denied with "don't ask again", or a special permission).
     */
    fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {}
}
