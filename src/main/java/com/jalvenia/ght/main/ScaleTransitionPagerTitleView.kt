/*
 * Both onEnter and onLeave call the base first, then blend the text colour with argbEvaluator and
 * set one scale for both axes through setScale.
 */
package com.jalvenia.ght.main

import android.animation.ArgbEvaluator
import android.content.Context
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

/**
 * A tab title that is full size in selectedColor when selected and shrinks to minScale in
 * normalColor when not. While the pager scrolls, size and colour follow the scroll percentage;
 * a jump to a page reaches here as an enter or leave of 1.
 */
class ScaleTransitionPagerTitleView(context: Context) : SimplePagerTitleView(context) {

    private val minScale = 0.8f
    private val argbEvaluator = ArgbEvaluator()

    /**
     * enterPercent goes from 0 to 1 as this title becomes the selected one.
     */
    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
        super.onEnter(index, totalCount, enterPercent, leftToRight)
        // evaluate blends the two ARGB ints and returns the result boxed, hence the cast.
        setTextColor(argbEvaluator.evaluate(enterPercent, normalColor, selectedColor) as Int)
        // An enterPercent of 0.5 gives 0.8 + 0.2 × 0.5 = 0.9.
        setScale(minScale + (1f - minScale) * enterPercent)
    }

    /**
     * leavePercent goes from 0 to 1 as this title stops being the selected one.
     */
    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
        super.onLeave(index, totalCount, leavePercent, leftToRight)
        setTextColor(argbEvaluator.evaluate(leavePercent, selectedColor, normalColor) as Int)
        // A leavePercent of 0.25 gives 1 − 0.2 × 0.25 = 0.95, and at 1 the scale reaches minScale.
        setScale(1f + (minScale - 1f) * leavePercent)
    }

    private fun setScale(scale: Float) {
        scaleX = scale
        scaleY = scale
    }
}
