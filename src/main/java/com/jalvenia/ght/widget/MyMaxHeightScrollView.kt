/*
 * A ScrollView with a height cap. init reads the cap once during construction, and onMeasure
 * rewrites the parent's height spec so the ScrollView's own measuring never goes past it.
 */
package com.jalvenia.ght.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView

/**
 * A ScrollView that grows with its content up to a maximum height and scrolls beyond it. The
 * maximum is android:maxHeight from the layout, or half the screen height when that is not set.
 */
class MyMaxHeightScrollView : ScrollView {

    private var maxHeight = 0

    constructor(context: Context) : super(context) {
        init(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        // Only android:maxHeight is requested. With null attrs, as from the one-argument
        // constructor, the value read is 0 and the half-screen fallback below applies.
        val a = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.maxHeight))
        maxHeight = a.getDimensionPixelSize(0, 0)
        a.recycle()
        if (maxHeight <= 0) {
            maxHeight = resources.displayMetrics.heightPixels / 2
        }
    }

    /**
     * A parent limit below the maximum is kept; anything larger or unlimited becomes at most the
     * maximum.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val size = MeasureSpec.getSize(heightMeasureSpec)
        val mode = MeasureSpec.getMode(heightMeasureSpec)
        // With a cap of 800, EXACTLY 600 or AT_MOST 600 passes through unchanged. AT_MOST 1200,
        // EXACTLY 1200 and UNSPECIFIED all become AT_MOST 800, so short content still wraps and
        // taller content scrolls.
        val spec = if (mode != MeasureSpec.UNSPECIFIED && size <= maxHeight) heightMeasureSpec
        else MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST)
        super.onMeasure(widthMeasureSpec, spec)
    }
}
