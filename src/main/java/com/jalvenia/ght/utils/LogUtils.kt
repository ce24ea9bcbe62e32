/*
 * Provides d(), a call that takes no arguments and does nothing.
 */
package com.jalvenia.ght.utils

object LogUtils {
    fun d() {
    }
}
