/*
 * Each public method builds a scheme URI for one map app and passes it to start, together with
 * that app's package and the text of the not-installed toast. start fires the intent and turns
 * ActivityNotFoundException into that toast.
 */
package com.jalvenia.ght.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

/**
 * Hands an address to an installed map app as the destination keyword. When the app is not
 * installed the user is told so by a toast.
 */
object ThirdPartyMapsGuide {

    /**
     * Uri.encode keeps an address with spaces or "&" inside the keyword parameter; "A&B" is sent
     * as "A%26B".
     */
    fun goToGaoDeMap(activity: Activity?, address: String) {
        start(
            activity,
            "androidamap://keywordNavi?sourceApplication=${activity?.packageName}&keyword=${Uri.encode(address)}&style=2",
            "com.autonavi.minimap",
            "请先安装高德地图"
        )
    }

    /**
     * Drives from the current location; from and tocoord are left empty.
     */
    fun goToTencentMap(activity: Activity?, address: String) {
        start(
            activity,
            "qqmap://map/routeplan?type=drive&from=&fromcoord=CurrentLocation&to=${Uri.encode(address)}&tocoord=&referer=${activity?.packageName}",
            "com.tencent.map",
            "请先安装腾讯地图"
        )
    }

    /**
     * The province narrows Baidu's search for the address.
     */
    fun baiduMap(activity: Activity?, address: String, province: String) {
        start(
            activity,
            "baidumap://map/direction?region=${Uri.encode(province)}&destination=${Uri.encode(address)}&mode=driving&src=${activity?.packageName}",
            "com.baidu.BaiduMap",
            "请先安装百度地图"
        )
    }

    /**
     * The intent is limited to the map app's package, so no other app picks it up.
     */
    private fun start(activity: Activity?, uri: String, packageName: String, notInstalled: String) {
        // A null activity does nothing and shows no toast; its URI was built with "null" as the
        // package name but is dropped here.
        activity ?: return
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri)).setPackage(packageName)
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            ToastUtils.showToast(notInstalled)
        }
    }
}
