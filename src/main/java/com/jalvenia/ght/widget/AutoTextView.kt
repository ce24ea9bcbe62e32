/*
 * Every change that can alter the line count (a new text size, a new width or new text) calls fit.
 * fit measures the text with StaticLayout at falling sizes and applies the first size that fits.
 * maxTextSize is the ceiling and minTextSize the floor, and only setTextSize moves the ceiling.
 */
package com.jalvenia.ght.widget

import android.content.Context
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView

/**
 * A TextView that shrinks its text, down to 8sp, until it fits in its maxLines lines at the width
 * it is given, so a long name is shown whole rather than cut. The size set in the layout or by
 * setTextSize is the largest it uses. Without a maxLines limit it never shrinks.
 */
class AutoTextView : AppCompatTextView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    /**
     * Initialised after the super constructor, so it holds the layout's text size in pixels.
     */
    private var maxTextSize = textSize
    /**
     * 8sp in pixels, which is 16px on a density-2 screen at normal font scale.
     */
    private val minTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 8f, resources.displayMetrics)

    override fun setTextSize(unit: Int, size: Float) {
        super.setTextSize(unit, size)
        maxTextSize = textSize
        fit(width)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Only a width change refits, since the line count does not depend on height.
        if (w != oldw) fit(w)
    }

    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        fit(width)
    }

    /**
     * Steps down from the largest size one pixel at a time. Nothing happens before the view has a
     * width.
     */
    private fun fit(viewWidth: Int) {
        val available = viewWidth - compoundPaddingLeft - compoundPaddingRight
        // Also reached from the super constructor, before the fields are set and while the size
        // is still 0.
        if (available <= 0 || maxTextSize <= 0f) return
        val content = text ?: return
        val textPaint = TextPaint(paint)
        var size = maxTextSize
        textPaint.textSize = size
        // The floor can be passed by under a pixel: with minTextSize 16.5, a size of 17 that still
        // overflows drops to 16, and the loop stops there.
        while (size > minTextSize && lineCount(content, textPaint, available) > maxLines) {
            size -= 1f
            textPaint.textSize = size
        }
        // super.setTextSize skips the override, which would reset maxTextSize to the shrunk size
        // and call fit again.
        if (size != textSize) super.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
    }

    @Suppress("DEPRECATION")
    private fun lineCount(content: CharSequence, textPaint: TextPaint, width: Int): Int {
        // Built with the view's own spacing and font padding, so its line count matches what the
        // view draws.
        return StaticLayout(
            content, textPaint, width, Layout.Alignment.ALIGN_NORMAL,
            lineSpacingMultiplier, lineSpacingExtra, includeFontPadding
        ).lineCount
    }
}
