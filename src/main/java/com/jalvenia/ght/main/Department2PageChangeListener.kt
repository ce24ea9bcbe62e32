/*
 * Swaps page0's and page1's backgrounds between the selected and plain drawables; only these two
 * indicators exist, so a position above 1 leaves both plain, and a null binding changes nothing.
 */
package com.jalvenia.ght.main

import androidx.viewpager.widget.ViewPager
import com.jalvenia.ght.R

/**
 * Marks page0 or page1 as selected to follow the department grid's current page.
 */
class Department2PageChangeListener(var fragment: MainFragment) : ViewPager.SimpleOnPageChangeListener() {
    override fun onPageSelected(position: Int) {
        fragment.binding?.page0?.setBackgroundResource(
            if (position == 0) R.drawable.ine_bottom_bg_selected else R.drawable.ine_bottom_bg
        )
        fragment.binding?.page1?.setBackgroundResource(
            if (position == 1) R.drawable.ine_bottom_bg_selected else R.drawable.ine_bottom_bg
        )
    }
}
