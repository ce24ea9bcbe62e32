package com.jalvenia.ght

import android.view.KeyEvent
import android.widget.TextView
import com.jalvenia.ght.main.HospitalFragment
import com.jalvenia.ght.main.MainFragment
import com.jalvenia.ght.main.MineFragment
import com.jalvenia.ght.main.RegisteDocFragment
import com.jalvenia.ght.main.WikiFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The five tabs switch by hide/show, and back twice within 2 s moves the task back. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Test
    fun tabsShowTheirFragment_backTwiceMovesTaskBack() {
        TestBackend.use()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val tabs = listOf(
            R.id.btn_1 to R.id.btn1_tv, R.id.btn_2 to R.id.btn2_tv, R.id.register to R.id.mid_btn,
            R.id.btn_3 to R.id.btn3_tv, R.id.btn_4 to R.id.btn4_tv
        )
        val kinds = listOf(MainFragment::class, HospitalFragment::class, RegisteDocFragment::class, WikiFragment::class, MineFragment::class)
        // Walking the tabs in reverse makes every click switch away from the tab clicked before
        // it, and ends on the first tab, which is the one shown at launch.
        for (i in tabs.indices.reversed()) {
            main.findViewById<android.view.View>(tabs[i].first).performClick()
            // Fragment transactions are queued; executing them here makes isHidden reflect this
            // click.
            main.supportFragmentManager.executePendingTransactions()
            val shown = main.supportFragmentManager.fragments.filter { !it.isHidden }
            assertEquals(listOf(kinds[i]), shown.map { it::class })
            tabs.forEachIndexed { j, tab ->
                val color = main.findViewById<TextView>(tab.second).currentTextColor
                // The check must be true for the clicked tab's label and false for the other four.
                assertEquals(i == j, color == main.getColor(R.color.main_color))
            }
        }

        // Both presses follow each other at once, well inside the two-second window. The first
        // press only shows the toast, and the second moves the task back.
        main.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        assertEquals("再按一次退出挂号通", ShadowToast.getTextOfLatestToast())
        assertFalse(shadowOf(main).isTaskMovedToBack)
        main.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        assertTrue(shadowOf(main).isTaskMovedToBack)
        // Moving the task back keeps the activity alive instead of finishing it.
        assertFalse(main.isFinishing)
    }

    @Test
    fun recreatedActivityKeepsOneFragmentPerTab() {
        TestBackend.use()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        controller.recreate()
        val manager = controller.get().supportFragmentManager
        manager.executePendingTransactions()
        val tabs = manager.fragments.filter { it is MainFragment || it is HospitalFragment || it is RegisteDocFragment || it is WikiFragment || it is MineFragment }
        // The count must be exactly five: recreation must reuse the restored tab fragments rather
        // than add new ones beside them.
        assertEquals(5, tabs.size)
        assertEquals(listOf(MainFragment::class), tabs.filter { !it.isHidden }.map { it::class })
    }
}
