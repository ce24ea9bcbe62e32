package com.jalvenia.ght.widget

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * The layout manager of KRecyclerView; its setPosition jumps through scrollToPositionWithOffset.
 */
class MyLinearLayoutManager(context: Context?, orientation: Int, reverseLayout: Boolean) :
    LinearLayoutManager(context, orientation, reverseLayout)
