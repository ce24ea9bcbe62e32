// A small stand-in for the LoadingDialog library (com.xiasuhuei321.loadingdialog), written for this
// app, with only the members the app calls: the constructor, setSuccessText, setInterceptBack, show
// and close. It is a plain Dialog holding a spinning ProgressBar over a line of text.
package com.xiasuhuei321.loadingdialog.view

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.Window
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

class LoadingDialog(private val context: Context?) {

    private var text: String? = null
    private var interceptBack = false
    private var dialog: Dialog? = null
    private var textView: TextView? = null

    /** The app's only text for the dialog; it is shown under the spinner. */
    fun setSuccessText(text: String?): LoadingDialog {
        // In the library this text appears only after a load succeeds. This stub shows it under
        // the spinner from the start.
        this.text = text
        textView?.text = text
        return this
    }

    /** When true, the back key does not close the dialog. */
    fun setInterceptBack(interceptBack: Boolean): LoadingDialog {
        this.interceptBack = interceptBack
        dialog?.setCancelable(!interceptBack)
        return this
    }

    /** Does nothing without a context or when the activity is finishing or destroyed. */
    fun show() {
        val context = context ?: return
        if (context is Activity && (context.isFinishing || context.isDestroyed)) return
        val dialog = dialog ?: build(context).also { dialog = it }
        if (!dialog.isShowing) dialog.show()
    }

    fun close() {
        val dialog = dialog ?: return
        if (dialog.isShowing) dialog.dismiss()
    }

    private fun build(context: Context): Dialog {
        val density = context.resources.displayMetrics.density
        val padding = (20 * density).toInt()
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            setPadding(padding, padding, padding, padding)
            minimumWidth = (110 * density).toInt()
            background = GradientDrawable().apply {
                setColor(Color.parseColor("#CC000000"))
                cornerRadius = 8 * density
            }
            addView(ProgressBar(context))
            addView(TextView(context).also { textView = it }.apply {
                setTextColor(Color.WHITE)
                textSize = 14f
                setPadding(0, (10 * density).toInt(), 0, 0)
                text = this@LoadingDialog.text
            })
        }
        return Dialog(context).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(content)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setCanceledOnTouchOutside(false)
            setCancelable(!interceptBack)
        }
    }
}
