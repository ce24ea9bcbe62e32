/*
 * Reads and writes the user's login, province and first-open flags in one private
 * SharedPreferences file named by USER_INFO. Getters that take no context go through
 * MyApp.myApplicationContext. The others use the caller's context, and those taking a nullable
 * context return a default or do nothing when it is null. Setters save with commit, which writes
 * synchronously, while logout clears every key with apply. After logout, the first-open flags, the
 * check flag and the province therefore fall back to their defaults.
 */
package com.jalvenia.ght.room

import android.content.Context
import com.jalvenia.ght.MyApp

object SharedPreferencesUtils {
    /**
     * 保存在手机里面的文件名 String
     */
    private var USER_INFO = "user_info"
    private val MEMBER_ID = "memberid"
    private val PROVINCE_ID = "provinceid"
    private val PROVINCE_NAME = "provincename"
    private val PHONE = "phone"
    private val CHECK = "check"
    private val APP_FIRST_TIME_OPENED = "app_first_time_opened"
    private val HOME_TIME_OPENED = "home_time_opened"

    /**
     * 获取是否已打开过app
     */
    fun getIsFirstTimeOpenApp(): Int {
        // Returns 0 until setFirstOpenedApp has stored 1, and returns 0 again after logout clears
        // the file.
        return MyApp.myApplicationContext.getSharedPreferences(
            USER_INFO,
            Context.MODE_PRIVATE
        ).getInt(APP_FIRST_TIME_OPENED, 0)
    }

    fun setFirstOpenedApp(context: Context?) {
        if (context == null) {
            return
        }
        val sharedPreferences = context.getSharedPreferences(
            USER_INFO,
            Context.MODE_PRIVATE
        )
        val editor = sharedPreferences.edit()
        editor.putInt(APP_FIRST_TIME_OPENED, 1)
        editor.commit()
    }

    /**
     * 获取是否已打开过首页
     */
    fun getIsTimeOpenHome(): Int {
        // Uses the same 0/1 scheme as the first-open flag; setOpenedHome stores the 1.
        return MyApp.myApplicationContext.getSharedPreferences(
            USER_INFO,
            Context.MODE_PRIVATE
        ).getInt(HOME_TIME_OPENED, 0)
    }

    fun setOpenedHome(context: Context?) {
        if (context == null) {
            return
        }
        val sharedPreferences = context.getSharedPreferences(
            USER_INFO,
            Context.MODE_PRIVATE
        )
        val editor = sharedPreferences.edit()
        editor.putInt(HOME_TIME_OPENED, 1)
        editor.commit()
    }

    /**
     * 判断用户是否已经登陆
     */
    fun isLogin(context: Context): Boolean {
        val sharedPreferences = context.getSharedPreferences(
            USER_INFO,
            Context.MODE_PRIVATE
        )
        val memberId: String? = sharedPreferences.getString(MEMBER_ID, "")
        // An id made only of spaces counts as logged out: "  " gives false, and a missing id reads
        // as "" and gives false too.
        return !(memberId == null || memberId.isBlank())
    }

    /**
     * 获取用户电话
     */
    fun getMemberPhone(context: Context?): String {
        if (context == null) {
            return ""
        }
        val sharedPreferences = context.getSharedPreferences(
            USER_INFO,
            Context.MODE_PRIVATE
        )
        return sharedPreferences.getString(PHONE, "") ?: ""
    }

    /**
     * 获取 check 标记，默认为 true
     */
    fun isChecked(context: Context?): Boolean {
        if (context == null) {
            return true
        }
        val sharedPreferences = context.getSharedPreferences(
            USER_INFO,
            Context.MODE_PRIVATE
        )
        // Both a null context and a missing key give true, so only an explicit check(ctx, false)
        // makes this false.
        return sharedPreferences.getBoolean(CHECK, true)
    }

    /**
     * 设置 check 标记
     */
    fun check(context: Context?, check: Boolean) {
        if (context == null) {
            return
        }
        val sharedPreferences = context.getSharedPreferences(
            USER_INFO,
            Context.MODE_PRIVATE
        )
        val editor = sharedPreferences.edit()
        editor.putBoolean(CHECK, check)
        editor.commit()
    }

    /**
     * 获取用户当前省份名称
     */
    fun getProvinceName(): String {
        val sharedPreferences = MyApp.myApplicationContext.getSharedPreferences(
            USER_INFO,
            Context.MODE_PRIVATE
        )
        // The default applies only when the key is absent; after setProvinceId(ctx, null, null)
        // the stored "" is returned, not the default.
        return sharedPreferences.getString(PROVINCE_NAME, "北京") ?: "北京"
    }

    /**
     * 获取用户当前省code
     */
    fun getProvinceId(): String {
        val sharedPreferences = MyApp.myApplicationContext.getSharedPreferences(
            USER_INFO,
            Context.MODE_PRIVATE
        )
        return sharedPreferences.getString(PROVINCE_ID, "1") ?: "1"
    }

    /**
     * 保存用户当前省份
     */
    fun setProvinceId(context: Context?, provinceName: String?, provinceId: String?) {
        if (context == null) {
            return
        }
        val sharedPreferences = context.getSharedPreferences(
            USER_INFO,
            Context.MODE_PRIVATE
        )
        val editor = sharedPreferences.edit()
        // Null arguments are stored as empty strings, which the province getters then return in
        // place of their defaults.
        editor.putString(PROVINCE_ID, provinceId ?: "")
        editor.putString(PROVINCE_NAME, provinceName ?: "")
        editor.commit()
    }

    /**
     * 获取用户id
     */
    fun getMemberId(context: Context): String {
        val sharedPreferences = context.getSharedPreferences(
            USER_INFO,
            Context.MODE_PRIVATE
        )
        return sharedPreferences.getString(MEMBER_ID, "") ?: ""
    }

    /**
     * 保存用户id和电话
     */
    fun login(context: Context, memberId: String, phone: String) {
        val sharedPreferences = context.getSharedPreferences(
            USER_INFO,
            Context.MODE_PRIVATE
        )
        val editor = sharedPreferences.edit()
        // Any non-blank memberId makes isLogin true from then on; the phone is stored next to it
        // for getMemberPhone.
        editor.putString(MEMBER_ID, memberId)
        editor.putString(PHONE, phone)
        editor.commit()
    }

    /**
     * 退出登录
     */
    fun logout(context: Context?) {
        val preferences = context?.getSharedPreferences(
            USER_INFO,
            Context.MODE_PRIVATE
        )
        val editor = preferences?.edit()
        // clear removes every key in this file, not only the login ones, and apply writes the
        // change asynchronously.
        editor?.clear()
        editor?.apply()
    }

}
