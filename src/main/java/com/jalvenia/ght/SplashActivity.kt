/*
 * Decides at launch whether the user has already accepted the terms. If the stored flag is 1 it
 * starts MainActivity straight away; otherwise it shows a non-cancellable agreement dialog. The
 * dialog text carries two clickable spans that open WebActivity with the user-agreement or privacy
 * page. Its agree button leads to enterApp, which stores the flag and opens MainActivity, and its
 * cancel button leads to startFinish, which cancels the dialog and calls MyApp.exit.
 */
package com.jalvenia.ght

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import com.jalvenia.ght.base.BaseActivity
import com.jalvenia.ght.room.SharedPreferencesUtils

class SplashActivity : BaseActivity() {
    /**
     * Held so that enterApp and startFinish can cancel the dialog created in startDialog.
     */
    private var dialog: AlertDialog? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        statusbar(true)
        if (SharedPreferencesUtils.getIsFirstTimeOpenApp() == 1) {
            //回到MainActivity
            val intent = Intent(this@SplashActivity, MainActivity::class.java)
            startActivity(intent)
        } else {
            startDialog()
        }
    }

    //用户协议与隐私协议对话框
    private fun startDialog() {
        dialog = AlertDialog.Builder(this@SplashActivity).create()
        dialog!!.show()
        // Not cancellable, so back presses and outside touches leave it open; the cancel listener
        // then only runs on an explicit cancel() call.
        dialog!!.setCancelable(false)
        dialog!!.setOnCancelListener {
            //退出整个应用程序
            MyApp.getInstance()?.exit()
        }
        val window = dialog!!.window
        if (window != null) {
            // The custom layout is set after show(), because AlertDialog installs its own content
            // when first shown and would replace a layout set earlier.
            window.setContentView(R.layout.first_dialog)
            window.setGravity(Gravity.CENTER)
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val params = window.attributes
            //背景变暗程度0～1f,这里设置0.5f
            params.dimAmount = 0.5f
            //设置宽度
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            //背景变暗
            params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND
            window.attributes = params
            val title1 = window.findViewById<TextView>(R.id.tv_1)
            val cancel = window.findViewById<TextView>(R.id.tv_cancel)
            val agree = window.findViewById<TextView>(R.id.tv_agree)
            cancel.setOnClickListener { startFinish() }
            agree.setOnClickListener { enterApp() }
            val agreementText = "您可以随时前往权限管理调整所有权限的授权情况。请您阅读并同意我们的《用户协议》与《隐私协议》。"
            title1.text = agreementText
            val spannableStringBuilder = SpannableStringBuilder()
            spannableStringBuilder.append(agreementText)
            // Each agreement title is six characters including its brackets, so each span runs
            // from a 《 to that index plus 6; the first span starts at indexOf and the second at
            // lastIndexOf. Changing either title's length means changing the offset too.
            val index1 = agreementText.indexOf("《")
            val endIndex1 = index1 + 6
            spannableStringBuilder.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val intent = Intent(this@SplashActivity, WebActivity::class.java)
                    intent.putExtra("url", resources.getString(R.string.server))
                    startActivity(intent)
                }

                // Draws the link in the main colour with no underline; the second span repeats
                // this.
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = resources.getColor(R.color.main_color)
                    ds.isUnderlineText = false
                }
            }, index1, endIndex1, 0)
            val index2 = agreementText.lastIndexOf("《")
            val endIndex2 = index2 + 6
            spannableStringBuilder.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val intent = Intent(this@SplashActivity, WebActivity::class.java)
                    intent.putExtra("url", "http://api.hospital-app.example/App/agreement/privacy/")
                    startActivity(intent)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = resources.getColor(R.color.main_color)
                    ds.isUnderlineText = false
                }
            }, index2, endIndex2, 0)
            // LinkMovementMethod lets taps on the spans reach their onClick; without it the text
            // only looks like links.
            title1.movementMethod = LinkMovementMethod.getInstance()
            // The spannable replaces the plain text set above, keeping the spans.
            title1.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE)
        }
    }

    /**
     * Stores, through SharedPreferencesUtils, the flag that onCreate checks, so later launches can
     * skip the dialog.
     */
    private fun enterApp() {
        //记录已经打开过APP
        SharedPreferencesUtils.setFirstOpenedApp(this@SplashActivity)
        //更新页面
        val intent = Intent(this@SplashActivity, MainActivity::class.java)
        startActivity(intent)
        dialog?.cancel()
    }

    private fun startFinish() {
        //关闭对话框
        dialog?.cancel()
        //退出整个应用程序
        MyApp.getInstance()?.exit()
    }
}
