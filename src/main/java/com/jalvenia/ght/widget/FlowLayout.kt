/*
 * onMeasure and onLayout walk the visible children with the same row-break rule. The first adds up
 * the size of the rows; the second places each child at its measured size, left-aligned and at the
 * top of its row. The layout params overrides make every child carry MarginLayoutParams, which
 * both passes cast to.
 */
package com.jalvenia.ght.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup

/**
 * Lays children out left to right and starts a new row when the next one does not fit. Children
 * are measured at their content size whatever their layout width and height; only their margins
 * are kept.
 */
open class FlowLayout : ViewGroup {

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        // With no width limit everything goes on one row.
        val maxWidth = if (widthMode == MeasureSpec.UNSPECIFIED) Int.MAX_VALUE
        else MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight
        var rowWidth = 0
        var rowHeight = 0
        var usedWidth = 0
        var usedHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // GONE children are skipped here and in onLayout, so both passes break rows at the
            // same places.
            if (child.visibility == GONE) continue
            // The cast holds because checkLayoutParams makes the framework convert any other
            // params on addView.
            val lp = child.layoutParams as MarginLayoutParams
            val marginH = lp.leftMargin + lp.rightMargin
            // AT_MOST caps a wide or match_parent child at the row width less its margins, and the
            // UNSPECIFIED height lets it take its content height.
            child.measure(
                MeasureSpec.makeMeasureSpec((maxWidth - marginH).coerceAtLeast(0), MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            )
            val w = child.measuredWidth + marginH
            val h = child.measuredHeight + lp.topMargin + lp.bottomMargin
            // A child wider than the row still gets a row of its own.
            if (rowWidth > 0 && rowWidth + w > maxWidth) {
                usedWidth = maxOf(usedWidth, rowWidth)
                usedHeight += rowHeight
                rowWidth = 0
                rowHeight = 0
            }
            rowWidth += w
            rowHeight = maxOf(rowHeight, h)
        }
        // The last row is closed after the loop.
        usedWidth = maxOf(usedWidth, rowWidth)
        usedHeight += rowHeight
        // resolveSize lets an EXACTLY spec override the content size and caps it under AT_MOST.
        setMeasuredDimension(
            resolveSize(usedWidth + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize(usedHeight + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    /**
     * Repeats the row breaks of onMeasure with the final width.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Rows break against the laid-out width minus padding; children keep the sizes onMeasure
        // gave them.
        val maxWidth = r - l - paddingLeft - paddingRight
        var x = 0
        var y = 0
        var rowHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == GONE) continue
            val lp = child.layoutParams as MarginLayoutParams
            val w = child.measuredWidth + lp.leftMargin + lp.rightMargin
            val h = child.measuredHeight + lp.topMargin + lp.bottomMargin
            if (x > 0 && x + w > maxWidth) {
                x = 0
                y += rowHeight
                rowHeight = 0
            }
            val left = paddingLeft + x + lp.leftMargin
            val top = paddingTop + y + lp.topMargin
            // A child shorter than its row sits at the top of the row, since no gravity is
            // applied.
            child.layout(left, top, left + child.measuredWidth, top + child.measuredHeight)
            x += w
            rowHeight = maxOf(rowHeight, h)
        }
    }

    // Margin layout params, so the margins of inflated children are kept.
    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams {
        return MarginLayoutParams(context, attrs)
    }

    override fun generateDefaultLayoutParams(): LayoutParams {
        // addView without params gets wrap_content with zero margins.
        return MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
    }

    // Only called for params that checkLayoutParams refused, which carry no margins.
    override fun generateLayoutParams(p: LayoutParams?): LayoutParams {
        return MarginLayoutParams(p)
    }

    override fun checkLayoutParams(p: LayoutParams?): Boolean {
        return p is MarginLayoutParams
    }
}
