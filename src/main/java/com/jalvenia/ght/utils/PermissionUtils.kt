/*
 * Asks for runtime permissions for storage, audio, camera and video capture, mostly through
 * XXPermissions, and reports the result on an OnCheckPermissionSucceed listener. Each check method
 * makes its request asynchronously and calls onSucceed only when every requested permission is
 * granted. On a permanent denial, showAlert builds a dialog that names the denied groups and leads
 * to the system settings; a denial that is not permanent shows a toast instead. The settings route
 * depends on the device brand. requestRuntimePermissions skips XXPermissions and asks the platform
 * directly, but only for permissions not yet granted.
 */
package com.jalvenia.ght.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions

object PermissionUtils {
    /**
     * These three checks are strict: on the named release itself they return false. For example,
     * on API 23 beforeAndroidM is false.
     */
    fun beforeAndroidM(): Boolean {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M
    }

    fun beforeAndroidN(): Boolean {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.N
    }

    fun beforeAndroidTen(): Boolean {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
    }

    /**
     * Requests the storage group. It is the only check here that calls onFailed, and it calls it
     * on every denial, before the dialog or toast. A partial grant shows a toast but calls neither
     * onSucceed nor onFailed.
     */
    fun checkFilePermission(
        context: Context,
        onCheckPermissionSucceed: OnCheckPermissionSucceed
    ) {
        XXPermissions.with(context).permission(*Permission.Group.STORAGE)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                    if (all) {
                        onCheckPermissionSucceed.onSucceed()
                    } else {
                        ToastUtils.showToast("获取文件权限失败，无法保存或读取图片")
                    }
                }

                // never is true when the denial is permanent: then the settings dialog is shown,
                // otherwise a toast. onFailed is called either way.
                override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                    onCheckPermissionSucceed.onFailed()
                    if (never) {
                        showAlert(context, permissions)
                    } else {
                        ToastUtils.showToast("获取文件权限失败，无法保存或读取图片")
                    }
                }
            })
    }

    /**
     * Requests RECORD_AUDIO alone. A denial never calls onFailed, so the listener only ever hears
     * of success.
     */
    fun checkRecordPermission(
        context: Context,
        onCheckPermissionSucceed: OnCheckPermissionSucceed
    ) {
        XXPermissions.with(context).permission(Manifest.permission.RECORD_AUDIO)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                    if (all) {
                        onCheckPermissionSucceed.onSucceed()
                    }
                }

                override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                    if (never) {
                        showAlert(context, permissions)
                    } else {
                        ToastUtils.showToast(
                            when {
                                permissions.contains(Manifest.permission.CAMERA) -> "获取相机权限失败，无法使用录像功能"
                                permissions.contains(Manifest.permission.RECORD_AUDIO) -> "获取存储权限失败，无法使用录像功能"
                                else -> "获取存储权限失败，无法使用录像功能"
                            }
                        )
                    }
                }
            })
    }

    fun checkCameraPermission(
        context: Context,
        onCheckPermissionSucceed: OnCheckPermissionSucceed
    ) {
        // Requests CAMERA through XXPermissions; onSucceed runs only on a full grant.
        XXPermissions.with(context).permission(Manifest.permission.CAMERA)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                    if (all) {
                        onCheckPermissionSucceed.onSucceed()
                    }
                }

                // Only CAMERA is requested here, so a non-permanent denial always takes the first
                // branch of the when.
                override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                    if (never) {
                        showAlert(context, permissions)
                    } else {
                        ToastUtils.showToast(
                            when {
                                permissions.contains(Manifest.permission.CAMERA) -> "获取相机权限失败，无法使用录像功能"
                                permissions.contains(Manifest.permission.RECORD_AUDIO) -> "获取存储权限失败，无法使用录像功能"
                                else -> "获取存储权限失败，无法使用录像功能"
                            }
                        )
                    }
                }
            })
    }

    /**
     * Requests camera, both storage permissions and audio in one request, so onSucceed needs all
     * four. In the denial toast CAMERA is tested first, so a list holding both camera and audio
     * gets the camera message.
     */
    fun checkVideoPermission(
        context: Context,
        onCheckPermissionSucceed: OnCheckPermissionSucceed
    ) {
        XXPermissions.with(context).permission(
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO
        ).request(object : OnPermissionCallback {
            override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                if (all) {
                    onCheckPermissionSucceed.onSucceed()
                }
            }

            override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                if (never) {
                    showAlert(context, permissions)
                } else {
                    ToastUtils.showToast(
                        when {
                            permissions.contains(Manifest.permission.CAMERA) -> "获取相机权限失败，无法使用录像功能"
                            permissions.contains(Manifest.permission.RECORD_AUDIO) -> "获取存储权限失败，无法使用录像功能"
                            else -> "获取存储权限失败，无法使用录像功能"
                        }
                    )
                }
            }
        })
    }

    /**
     * Collects the permissions not yet granted and asks the platform only for those, with request
     * code 1, so the answer arrives in the activity's onRequestPermissionsResult. If all are
     * already granted, no request is made. A null activity throws at the first !!, so only an
     * empty array gets through with null.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    fun requestRuntimePermissions(context: Activity?, permissions: Array<String>) {
        val permissionList: MutableList<String> = ArrayList()
        for (permission in permissions) {
            if (ContextCompat.checkSelfPermission(
                    context!!,
                    permission
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                permissionList.add(permission)
            }
        }
        if (permissionList.isNotEmpty()) {
            ActivityCompat.requestPermissions(context!!, permissionList.toTypedArray(), 1)
        }
    }

    /**
     * Builds a non-cancelable dialog whose message names each recognised denied group. Entries
     * that are not audio, camera or storage add no name, and an empty list leaves only the prefix
     * and the closing word.
     */
    fun showAlert(context: Context, deniedPermission: List<String>) {
        val message = java.lang.StringBuilder()
        message.append("必要权限被拒绝，请在设置中打开")
        var index = 0
        while (index <= deniedPermission.size - 1) {
            when {
                deniedPermission[index] == Manifest.permission.RECORD_AUDIO -> {
                    message.append("录音")
                    // The separator is added after every matched entry except the last in the
                    // list; one left by an unmatched last entry is dropped after the loop.
                    if (index != deniedPermission.size - 1) message.append("、")
                }
                deniedPermission[index] == Manifest.permission.CAMERA -> {
                    message.append("相机")
                    if (index != deniedPermission.size - 1) message.append("、")
                }
                (deniedPermission[index] == Manifest.permission.WRITE_EXTERNAL_STORAGE || deniedPermission[index] == Manifest.permission.READ_EXTERNAL_STORAGE) && message.indexOf(
                    "存储"
                ) == -1 -> {
                    message.append("存储")
                    if (index != deniedPermission.size - 1) message.append("、")
                }
            }
            index++
        }
        // Example: [CAMERA, READ, WRITE] appends 相机、 and then 存储、; WRITE, the last entry, is
        // skipped, so the trailing 、 is cut here, giving 相机、存储 before 权限.
        if (message.endsWith("、")) message.setLength(message.length - 1)
        message.append("权限")

        val builder = AlertDialog.Builder(context)
        builder.setTitle("权限申请失败")
        builder.setCancelable(false)
        builder.setMessage(message)
        // On vivo devices this opens the app-details settings screen with the platform intent; on
        // other devices XXPermissions opens its own permission page for the denied list.
        builder.setPositiveButton("好，去设置") { _, _ ->
            if (isBrandVivo()) {
                context.startActivity(
                    getAppDetailSettingIntent(context)
                )
            } else {
                XXPermissions.startPermissionActivity(context, deniedPermission)
            }
        }
        // Cancel only closes the dialog; the listener gets no further call.
        builder.setNegativeButton("取消") { dialog, _ -> dialog.dismiss() }
        builder.show()
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets startActivity work from a context that is not an activity, and
     * the package URI points to this app's own details page.
     */
    fun getAppDetailSettingIntent(context: Context): Intent {
        val intent = Intent()
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
        intent.data = Uri.fromParts("package", context.packageName, null)
        return intent
    }

    /**
     * Matches when either BRAND or MANUFACTURER equals vivo, ignoring case.
     */
    fun isBrandVivo(): Boolean {
        return ("vivo".equals(Build.BRAND, ignoreCase = true)
                || "vivo".equals(Build.MANUFACTURER, ignoreCase = true))
    }

    /**
     * Of the check methods, only checkFilePermission ever calls onFailed.
     */
    interface OnCheckPermissionSucceed {
        fun onSucceed()
        fun onFailed()
    }

    interface OnPermissionListener {
        fun onGranted()
        fun onDenied(deniedPermissions: List<String?>?)
    }
}
