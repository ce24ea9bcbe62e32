// A small stand-in for the Toaster library (com.hjq.toast), written for this app, with only the
// members the app calls: init(Application) and show(text), which shows a real android.widget.Toast.
package com.hjq.toast

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.widget.Toast

object Toaster {

    private var application: Application? = null

    /** The toast on screen, cancelled when the next one is shown so toasts do not queue up. */
    private var toast: Toast? = null

    @JvmStatic
    fun init(application: Application) {
        this.application = application
    }

    /** Empty text is ignored. Calls from other threads are posted to the main thread. */
    @JvmStatic
    fun show(text: CharSequence?) {
        if (text.isNullOrEmpty()) return
        val app = application ?: throw IllegalStateException("Toaster.init(Application) was not called")
        if (Looper.myLooper() != Looper.getMainLooper()) {
            Handler(Looper.getMainLooper()).post { show(text) }
            return
        }
        toast?.cancel()
        toast = Toast.makeText(app, text, Toast.LENGTH_SHORT).also { it.show() }
    }
}
