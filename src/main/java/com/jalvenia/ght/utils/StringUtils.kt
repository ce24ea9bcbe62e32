/*
 * Makes random alphanumeric strings, image file names built from them, and HTML-rendered text for
 * display.
 */
package com.jalvenia.ght.utils

import android.content.Context
import android.text.Html
import com.jalvenia.ght.room.SharedPreferencesUtils
import java.util.Random

object StringUtils {
    fun getRandomString(length: Int): String {
        val str = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789"    //可选字符
        val random = Random()
        val sb = StringBuffer()
        if (length > 0) {
            for (i in 0 until length) {
                // 62 is the size of the character pool, so the index is always 0 to 61. A length
                // of zero or less returns an empty string.
                val number = random.nextInt(62)
                sb.append(str[number])
            }
        }
        return sb.toString()
    }

    fun getImageName(context: Context?): String {
        if (context == null) {
            return getRandomString(5) + ".jpg"
        }
        // The name joins the member id, five random characters and the current time in
        // milliseconds, then adds .jpg.
        return SharedPreferencesUtils.getMemberId(context) + getRandomString(5) + System.currentTimeMillis() + ".jpg"
    }

    fun getHtml(content: String?): CharSequence? {
        // Null or blank input is returned as it is and is not parsed.
        if (content == null || content.isBlank()) {
            return content
        }
        return Html.fromHtml(content)
    }
}
