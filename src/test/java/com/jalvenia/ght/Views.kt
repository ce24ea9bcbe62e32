/*
 * View-tree helpers that let tests find and click views by their text, walking children
 * depth-first so results follow layout order.
 */
package com.jalvenia.ght

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

/** The shown TextViews under this view, in layout order (hidden branches left out). */
fun View.texts(): List<TextView> = when {
    visibility != View.VISIBLE -> emptyList()
    this is TextView -> listOf(this)
    this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
    else -> emptyList()
}

/** The texts of every TextView under this view, shown or hidden, in layout order. */
fun View.allTexts(): List<String> = when (this) {
    is TextView -> listOf(text.toString())
    is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).allTexts() }
    else -> emptyList()
}

fun View.shows(text: String): Boolean = texts().any { it.text.toString() == text }

/** Clicks the nearest view with a click listener that holds the shown text [text]. */
fun View.tap(text: String) {
    var view: View = texts().firstOrNull { it.text.toString() == text } ?: error("\"$text\" is not shown")
    // Climbs through the parents until one has a click listener, so tapping a label clicks the row
    // that owns it.
    while (!view.hasOnClickListeners()) view = view.parent as View
    view.performClick()
}
