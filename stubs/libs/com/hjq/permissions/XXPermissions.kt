// A small stand-in for the XXPermissions library (com.hjq.permissions), written for this app, with
// only the members the app calls: with(context).permission(..).request(callback), isGranted and
// startPermissionActivity. Grants are checked with ContextCompat.checkSelfPermission; missing ones
// are asked for through a headless fragment added to the caller's FragmentActivity.
package com.hjq.permissions

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class XXPermissions private constructor(private val context: Context) {

    private val permissions = ArrayList<String>()

    fun permission(vararg permissions: String): XXPermissions {
        for (permission in permissions) {
            if (!this.permissions.contains(permission)) this.permissions.add(permission)
        }
        return this
    }

    /**
     * Answers at once when everything is granted; otherwise asks the user and answers afterwards
     * on the main thread. Without a FragmentActivity behind the context the current state is
     * reported without asking.
     */
    fun request(callback: OnPermissionCallback) {
        val requested = ArrayList(permissions)
        if (isGranted(context, *requested.toTypedArray())) {
            callback.onGranted(requested, true)
            return
        }
        val activity = findActivity(context)
        // The XXPermissions library can ask from any Activity. This stub asks only through a
        // FragmentActivity; for any other context it reports the current grant state without
        // showing a dialog.
        if (activity == null || activity.isFinishing || activity.supportFragmentManager.isStateSaved) {
            deliver(context, null, requested, callback)
            return
        }
        val fragment = PermissionFragment()
        fragment.permissions = requested
        fragment.callback = callback
        activity.supportFragmentManager.beginTransaction().add(fragment, PermissionFragment.TAG).commitAllowingStateLoss()
    }

    companion object {

        @JvmStatic
        fun with(context: Context): XXPermissions = XXPermissions(context)

        /** True when every one of the permissions is granted. */
        @JvmStatic
        fun isGranted(context: Context, vararg permissions: String): Boolean =
            permissions.all { isGranted(context, it) }

        /** Opens the system settings page where the user can grant the permissions by hand. */
        @JvmStatic
        fun startPermissionActivity(context: Context, permissions: List<String>) {
            val uri = Uri.fromParts("package", context.packageName, null)
            val intent = if (permissions.contains(Permission.MANAGE_EXTERNAL_STORAGE) && Build.VERSION.SDK_INT >= 30) {
                Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, uri)
            } else {
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri)
            }
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        private fun isSpecial(permission: String) = permission == Permission.MANAGE_EXTERNAL_STORAGE

        private fun isGranted(context: Context, permission: String): Boolean {
            if (isSpecial(permission)) {
                if (Build.VERSION.SDK_INT >= 30) return Environment.isExternalStorageManager()
                return isGranted(context, *Permission.Group.STORAGE)
            }
            return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
        }

        private fun findActivity(context: Context): FragmentActivity? {
            var current: Context? = context
            while (current is ContextWrapper) {
                if (current is FragmentActivity) return current
                current = current.baseContext
            }
            return null
        }

        /**
         * Splits the permissions into granted and denied ones and answers: onGranted when any is
         * granted, then onDenied when any is denied. A denied one that the system will no longer
         * ask for (activity known and no rationale to show) or a special one makes doNotAskAgain
         * true.
         */
        internal fun deliver(context: Context, activity: Activity?, permissions: List<String>, callback: OnPermissionCallback) {
            val granted = permissions.filterTo(ArrayList()) { isGranted(context, it) }
            val denied = permissions.filterNotTo(ArrayList()) { isGranted(context, it) }
            if (granted.isNotEmpty()) callback.onGranted(granted, denied.isEmpty())
            if (denied.isNotEmpty()) {
                val never = denied.any {
                    isSpecial(it) || (activity != null && !ActivityCompat.shouldShowRequestPermissionRationale(activity, it))
                }
                callback.onDenied(denied, never)
            }
        }
    }

    /**
     * Asks for the ordinary permissions through the system dialog, then opens the settings page
     * for a special one still missing, then answers the callback and removes itself.
     */
    class PermissionFragment : Fragment() {

        internal var permissions: List<String> = emptyList()
        internal var callback: OnPermissionCallback? = null
        private var done = false

        private val ordinaryLauncher =
            registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { askSpecial() }
        private val specialLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { finish() }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // Recreated after the process died: the callback is gone, so there is nobody to answer.
            if (callback == null) {
                remove()
                return
            }
            val context = requireContext()
            val ordinary = permissions.filter { !isSpecial(it) && !isGranted(context, it) }
            if (ordinary.isEmpty()) askSpecial() else ordinaryLauncher.launch(ordinary.toTypedArray())
        }

        private fun askSpecial() {
            val context = context ?: return
            if (Build.VERSION.SDK_INT >= 30 && permissions.any { isSpecial(it) && !isGranted(context, it) }) {
                val intent = Intent(
                    Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                    Uri.fromParts("package", context.packageName, null)
                )
                try {
                    specialLauncher.launch(intent)
                    return
                } catch (e: android.content.ActivityNotFoundException) {
                    // No settings page for it on this device: answer with the state as it is.
                }
            }
            finish()
        }

        private fun finish() {
            if (done) return
            done = true
            val context = context
            val callback = callback
            if (context != null && callback != null) deliver(context, activity, permissions, callback)
            remove()
        }

        private fun remove() {
            if (isAdded) parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        }

        companion object {
            internal const val TAG = "com.hjq.permissions.PermissionFragment"
        }
    }
}
