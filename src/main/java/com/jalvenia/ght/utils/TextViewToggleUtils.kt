/*
 * Shows a TextView's text either in full or cut to fit a given number of lines, with a colored
 * hint appended. The work waits for the next global layout pass, when the view's width is known.
 * The listener removes itself after one run, so each call sets the text once.
 */
package com.jalvenia.ght.utils

import android.content.res.Resources
import android.os.Build
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.ViewTreeObserver
import android.widget.TextView

object TextViewToggleUtils {
    fun toggleEllipsize(
        resources: Resources, textView: TextView, minLines: Int, originText: String,
        endText: String, endColorID: Int, isExpand: Boolean
    ) {

        // Empty text registers no listener, so the view keeps whatever text it already had.
        if (TextUtils.isEmpty(originText)) {
            return
        }
        textView.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (isExpand) {
                    textView.text = originText
                } else {
                    // 可用宽度乘以行数，再减去结尾提示文字所占的宽度
                    var newContentStripTxt: CharSequence
                    val paddingLeft = textView.paddingLeft
                    val paddingRight = textView.paddingRight
                    val textPaint = textView.paint
                    val originContentStripTxt = originText
                    // The hint width is estimated as textSize per character, not measured with the
                    // paint. For example, 4 characters at a 14px text size reserve 56px.
                    val hintWidth = textView.textSize * endText.length
                    val viewContentTxtArea: Float =
                        (textView.width - paddingLeft - paddingRight) * minLines - hintWidth
                    newContentStripTxt = TextUtils.ellipsize(
                        originContentStripTxt,
                        textPaint,
                        viewContentTxtArea,
                        TextUtils.TruncateAt.END
                    )
                    // 省略后的文本比原文短，说明末尾被裁切，拼接结尾提示文字；否则直接显示原文
                    if (newContentStripTxt.length < originContentStripTxt.length) {
                        val viewContentTxt: CharSequence =
                            newContentStripTxt.toString() + endText
                        val ssb = SpannableStringBuilder(viewContentTxt)
                        // The span covers exactly the appended hint, from its start index to the
                        // end, so only the hint takes the color from endColorID.
                        ssb.setSpan(
                            ForegroundColorSpan(
                                resources.getColor(
                                    endColorID
                                )
                            ),
                            viewContentTxt.length - endText.length,
                            viewContentTxt.length,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        textView.text = ssb
                    } else {
                        textView.text = originContentStripTxt
                    }
                }

                // Removing the listener after one pass stops the text change from running this
                // again on the next layout. Below API 16 the older method name is used.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    textView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                } else {
                    textView.viewTreeObserver.removeGlobalOnLayoutListener(this)
                }
            }
        })
    }
}
