/*
 * Shows toasts and turns a failure into a short Chinese message for the user. showToast drops
 * empty text before handing it to Toaster. getErrorMessage prints the stack trace, then tests the
 * exception type in a fixed order to pick a message.
 */
package com.jalvenia.ght.utils

import android.net.ParseException
import com.bumptech.glide.load.HttpException
import com.google.gson.JsonParseException
import com.hjq.toast.Toaster
import java.io.IOException
import java.util.concurrent.TimeoutException
import org.json.JSONException

object ToastUtils {

    var UNAUTHORIZED: Int = 401
    var FORBIDDEN: Int = 403
    var NOT_FOUND: Int = 404
    var REQUEST_TIMEOUT: Int = 408
    var INTERNAL_SERVER_ERROR: Int = 500
    var BAD_GATEWAY: Int = 502
    var SERVICE_UNAVAILABLE: Int = 503
    var GATEWAY_TIMEOUT: Int = 504

    fun showToast(content: String?) {
        // Whitespace-only text such as "  " is dropped too, so no empty toast appears.
        if (!content.isNullOrBlank()) {
            Toaster.show(content)
        }
    }

    fun getErrorMessage(e: Throwable?): String {
        if (e == null) {
            return "网络错误"
        } else {
            e.printStackTrace()
            return if (e is HttpException) {
                // The when has only an else branch, so every status code, 404 and 500 alike, gives
                // the generic network message.
                return when (e.statusCode) {
                    else -> "网络错误"
                }
            } else if (e is JsonParseException || e is JSONException || e is ParseException) {
                "解析错误"
            } else if (e is IOException) {
                "网络不给力，请检查网络设置"
            } else if (e is TimeoutException) {
                "网络请求超时，请稍后重试"
            } else {
                "网络不给力，请检查网络设置"
            }
        }
    }
}
