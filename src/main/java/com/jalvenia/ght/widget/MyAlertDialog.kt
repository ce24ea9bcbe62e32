/*
 * Shows a one-button alert dialog and tells an optional listener when it closes, by button or by
 * cancel.
 */
package com.jalvenia.ght.widget

import android.app.AlertDialog
import android.content.Context

class MyAlertDialog(private val context: Context) {

    private var dialogCloseListener: OnDialogCloseListener? = null

    fun setOnDialogCloseListener(listener: OnDialogCloseListener) {
        this.dialogCloseListener = listener
    }

    fun showAlertDialog(title: String, message: String) {
        val builder = AlertDialog.Builder(context)
        builder.setTitle(title)
        builder.setMessage(message)
        builder.setPositiveButton("确定") { dialog, _ ->
            dialog.dismiss()
            dialogCloseListener?.onDialogClosed()
        }
        // Cancel via back press or outside touch skips the button callback, so it notifies the
        // listener too.
        builder.setOnCancelListener {
            dialogCloseListener?.onDialogClosed()
        }
        val dialog = builder.create()
        dialog.show()
    }

}
