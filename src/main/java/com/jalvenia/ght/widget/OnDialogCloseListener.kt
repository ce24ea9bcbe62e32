/*
 * Callback that MyAlertDialog invokes when its dialog is closed.
 */
package com.jalvenia.ght.widget

interface OnDialogCloseListener {
    fun onDialogClosed()
}
