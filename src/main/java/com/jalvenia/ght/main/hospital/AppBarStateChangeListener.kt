/*
 * onOffsetChanged maps each offset to a State and compares it with currentState; only a state that
 * differs is stored and passed to the subclass's onStateChanged.
 */
package com.jalvenia.ght.main.hospital

import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

/**
 * Turns AppBarLayout offsets into three states and reports only changes of state, not every
 * offset.
 */
abstract class AppBarStateChangeListener : AppBarLayout.OnOffsetChangedListener {

    enum class State {
        EXPANDED,
        COLLAPSED,
        IDLE
    }

    // Starts as IDLE, so the first offset (0 when expanded) is reported as EXPANDED.
    private var currentState = State.IDLE

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val state = when {
            verticalOffset == 0 -> State.EXPANDED
            // With totalScrollRange 300, an offset of -300 is COLLAPSED and -150 is IDLE.
            abs(verticalOffset) >= appBarLayout.totalScrollRange -> State.COLLAPSED
            else -> State.IDLE
        }
        // Repeated offsets within one state, such as -100 then -120, produce no call.
        if (state != currentState) {
            currentState = state
            onStateChanged(appBarLayout, state)
        }
    }

    abstract fun onStateChanged(appBarLayout: AppBarLayout, state: State)
}
