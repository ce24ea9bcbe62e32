/*
 * Sizes a status-bar spacer view from the platform's status_bar_height dimension, looked up by
 * name through the view's own resources.
 */
package com.jalvenia.ght.utils

import android.view.View

object CommonUtils {
    /**
     * Sets the view's height to the status bar height, so a placeholder view keeps content below
     * the transparent status bar. A null view, or one without layout params, is left unchanged.
     */
    fun setHeight(view: View?) {
        val layoutParams = view?.layoutParams ?: return
        val resources = view.resources
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        layoutParams.height = resources.getDimensionPixelSize(resourceId)
        // Reassigning layoutParams makes the view lay out again at the new height.
        view.layoutParams = layoutParams
    }
}
