package com.jalvenia.ght.widget

import android.content.Context

/**
 * The wrapping row of CitySelectorContentView. Its cells come with LinearLayout params of zero
 * width and weight 1; like FlowLayout it measures them at their content size, and keeps their
 * top margin.
 */
class WordWrapView(context: Context?) : FlowLayout(context)
