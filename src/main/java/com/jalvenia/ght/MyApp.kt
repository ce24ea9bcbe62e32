/*
 * Application class that sets up app-wide libraries at start and keeps weak references to
 * activities so they can all be finished together. onCreate initialises Toaster, stores the
 * application context for static access and registers a default refresh header for
 * SmartRefreshLayout. addActivity and exit share the mList of weak references.
 */
package com.jalvenia.ght

import android.app.Activity
import android.content.Context

import androidx.multidex.MultiDexApplication

import com.hjq.toast.Toaster
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.header.ClassicsHeader

import java.lang.ref.WeakReference

class MyApp : MultiDexApplication() {
    companion object {
        private var instance: MyApp? = null
            @JvmName("getOrCreateInstance") get() {
                field ?: let {
                    field = MyApp()
                }
                return field
            }

        @Synchronized
        fun getInstance(): MyApp {
            return instance!!
        }
        /**
         * Set only in onCreate; reading myApplicationContext before that throws, because the
         * lateinit property is still uninitialised.
         */
        private lateinit var context: Context

        val myApplicationContext: Context
            get() = context
    }

    override fun onCreate() {
        super.onCreate()
        Toaster.init(this)
        context = applicationContext
        // The creator gives each refresh layout a ClassicsHeader with transparent and black
        // primary colours that closes 100 ms after a refresh finishes.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context: Context, layout: RefreshLayout ->
            layout.setPrimaryColorsId(
                R.color.transparent,
                R.color.text_black_color
            ) //全局设置主题颜色
            val classicsHeader = ClassicsHeader(context)
            classicsHeader.setFinishDuration(100)
            classicsHeader
        }
    }

    /**
     * Weak references let finished activities be garbage collected; exit skips any entry whose
     * get() returns null.
     */
    private val mList = ArrayList<WeakReference<Activity>>()
    /**
     * 向栈内添加Activity
     * @param activity
     */
    fun addActivity(activity: Activity) {
        mList.add(WeakReference(activity))
    }
    /**
     * 退出整个应用程序
     */
    fun exit() {
        for (activity in mList) {
            activity.get()?.finish()
        }
    }

}
