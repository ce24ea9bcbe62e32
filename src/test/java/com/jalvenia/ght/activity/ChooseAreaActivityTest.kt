/*
 * Drives MainActivity's home tab to the area picker and back, with TestBackend answering the
 * network calls. The test waits for the first doctor list, taps the area button, builds
 * ChooseAreaActivity from the intent MainActivity started, and taps a province row. It then pauses
 * and resumes MainActivity so home reloads for that province. SharedPreferencesUtils is the state
 * the two screens share: the picker writes the province id and name, and home reads them.
 */
package com.jalvenia.ght.activity

import android.view.View
import android.widget.TextView
import com.jalvenia.ght.MainActivity
import com.jalvenia.ght.R
import com.jalvenia.ght.TestBackend
import com.jalvenia.ght.main.MainFragment
import com.jalvenia.ght.room.SharedPreferencesUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Choosing a province stores it, closes, and home then shows that province's data. */
@RunWith(RobolectricTestRunner::class)
class ChooseAreaActivityTest {

    /**
     * findViewsWithText collects every descendant whose text contains the given text; the
     * exact-equality filter then picks the right one. first throws when nothing matches, which is
     * what the runCatching wait for the province list relies on.
     */
    private fun View.withText(text: String): TextView =
        ArrayList<View>().also { findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.first { (it as TextView).text == text } as TextView

    @Test
    fun tapStoresProvinceAndHomeReloadsForIt() {
        TestBackend.use()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        val b = (main.supportFragmentManager.fragments.first { it is MainFragment } as MainFragment).binding!!
        val doctors = { (0 until b.contentLine1.childCount).map { b.contentLine1.getChildAt(it).findViewById<TextView>(R.id.name1).text } }
        // Waiting for four rows ensures the first load is done before the area button is tapped,
        // so the later reload can be told apart by its single doctor.
        TestBackend.await { doctors().size == 4 }

        b.area.performClick()
        // Built from the intent MainActivity recorded as started, so any extras the tap put on it
        // reach the picker.
        val area = Robolectric.buildActivity(ChooseAreaActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val content = area.findViewById<View>(R.id.content)
        TestBackend.await { runCatching { content.withText("广西") }.isSuccess }
        content.withText("华东") // an area header
        // 北京, the province home starts on, is drawn white, and the other provinces use the hint
        // colour.
        assertEquals(area.getColor(R.color.white), content.withText("北京").currentTextColor)
        assertEquals(area.getColor(R.color.text_hint_color), content.withText("上海").currentTextColor)

        // The tapped TextView may have no listener itself, so the walk climbs parents until one
        // has one; first throws if no ancestor does.
        generateSequence<View>(content.withText("上海")) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        assertTrue(area.isFinishing)
        assertEquals("9" to "上海", SharedPreferencesUtils.getProvinceId() to SharedPreferencesUtils.getProvinceName())

        // Only a pause and resume follow the choice, so home must pick up the stored province on
        // resume, on the same fragment and binding.
        controller.pause().resume()
        TestBackend.await { doctors() == listOf("黄磊") }
        assertEquals("上海", b.areaName.text.toString())
        val banner = b.banner.adapter!!
        // Only indices below realCount are read, and every URL is built on TestBackend.url.
        assertEquals(listOf("guahao", "sh-ruikang").map { "${TestBackend.url}upload/banner/$it.jpg" },
            (0 until banner.realCount).map { banner.getData(it) })
    }
}
