/*
 * Sizes a spacer view to the status bar like CommonUtils.setHeight, except that status_bar_height
 * is read through the given context's resources instead of the view's.
 */
package com.jalvenia.ght.utils

import android.content.Context
import android.view.View

object ViewUtils {
    /**
     * Sets the view's height to the status bar height read from the context. A null context or
     * view, or a view without layout params, leaves it unchanged.
     */
    fun setHeight(context: Context?, view: View?) {
        val layoutParams = view?.layoutParams ?: return
        val resources = context?.resources ?: return
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        layoutParams.height = resources.getDimensionPixelSize(resourceId)
        // Reassigning layoutParams triggers a new layout at that height.
        view.layoutParams = layoutParams
    }
}
