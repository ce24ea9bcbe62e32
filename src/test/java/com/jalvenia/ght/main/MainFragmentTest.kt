/*
 * Drives MainActivity's home tab, MainFragment, against TestBackend on the default province, after
 * SharedPreferencesUtils.setFirstOpenedApp has been called. It checks the banner URLs, the two tab
 * rows and what each loads, the department pages, and that each entry button starts its screen.
 * Taps on tabs reload the lists asynchronously, so each change is waited for. Started activities
 * are read one at a time through nextStartedActivity right after each click. A final refresh must
 * settle back to idle with the four doctors shown again.
 */
package com.jalvenia.ght.main

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.jalvenia.ght.MainActivity
import com.jalvenia.ght.R
import com.jalvenia.ght.allTexts
import com.jalvenia.ght.TestBackend
import com.jalvenia.ght.WebActivity
import com.jalvenia.ght.activity.ChooseAreaActivity
import com.jalvenia.ght.activity.ChooseDoctorActivity
import com.jalvenia.ght.activity.ChooseHospitalActivity
import com.jalvenia.ght.databinding.ItemMainItemBinding
import com.jalvenia.ght.main.search.SearchActivity
import com.jalvenia.ght.room.SharedPreferencesUtils
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The home tab shows the stand-in's banner, tabs, doctors, articles and grid, and opens its screens. */
@RunWith(RobolectricTestRunner::class)
class MainFragmentTest {


    @Test
    fun homeShowsProvinceDataAndOpensItsScreens() {
        TestBackend.use()
        SharedPreferencesUtils.setFirstOpenedApp(RuntimeEnvironment.getApplication())
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = main.supportFragmentManager.fragments.first { it is MainFragment } as MainFragment
        val b = home.binding!!
        // Waits until the doctor rows, the article rows and the pager pages all have children.
        TestBackend.await { b.contentLine1.childCount > 0 && b.contentLine2.childCount > 0 && b.viewPager.childCount > 0 }

        assertEquals("北京", b.areaName.text.toString())
        val banner = b.banner.adapter!!
        assertEquals(listOf("guahao", "bj-renhe", "bj-tongkang").map { "${TestBackend.url}upload/banner/$it.jpg" },
            (0 until banner.realCount).map { banner.getData(it) })
        assertEquals(listOf("内科", "外科", "儿科", "妇产科", "眼科", "口腔科"), b.tabLayout1.allTexts())
        val doctors = { (0 until b.contentLine1.childCount).map { b.contentLine1.getChildAt(it).findViewById<TextView>(R.id.name1).text } }
        // These four doctors are what home shows for the first tab, 内科.
        assertEquals(listOf("刘芳", "张建国", "李秀英", "王海涛"), doctors())
        assertEquals(listOf("高血压", "糖尿病", "儿童健康", "眼健康"), b.tabLayout2.allTexts())
        assertTrue(b.contentLine2.allTexts().containsAll(listOf("高血压患者的日常饮食注意事项", "降压药什么时候吃效果最好")))

        b.tabLayout1.findViewWithText("外科").performClick()
        // Tapping 外科 replaces the doctor rows with that department's two doctors.
        TestBackend.await { doctors() == listOf("陈志强", "何建华") }
        b.tabLayout2.findViewWithText("糖尿病").performClick()
        TestBackend.await { b.contentLine2.allTexts().contains("糖尿病人如何科学控糖") }
        b.contentLine2.getChildAt(0).performClick()
        shadowOf(main).nextStartedActivity.let {
            assertEquals(WebActivity::class.java.name, it.component!!.className)
            // Only the end of the URL is compared, because its start comes from TestBackend's
            // address.
            assertTrue(it.getStringExtra("url")!!.endsWith("/3.html"))
        }

        // The page is found by its first title rather than by index, since the pager's child order
        // need not follow page order.
        val page = (0 until b.viewPager.childCount).map { ItemMainItemBinding.bind(b.viewPager.getChildAt(it)) }
            .first { it.tv1.text == "心血管内科" }
        page.btn1.performClick()
        shadowOf(main).nextStartedActivity.let {
            assertEquals(ChooseDoctorActivity::class.java.name, it.component!!.className)
            assertEquals("心血管内科", it.getStringExtra("department"))
        }
        b.viewPager.currentItem = 1
        assertTrue(b.viewPager.allTexts().contains("口腔科"))
        // After paging, the page1 view's background must come from ine_bottom_bg_selected.
        assertEquals(R.drawable.ine_bottom_bg_selected, shadowOf(b.page1.background).createdFromResId)
        mapOf(b.search to SearchActivity::class, b.findDoc to DiseaseWikiActivity::class, b.area to ChooseAreaActivity::class,
            b.keshiGuahao to ChooseDoctorActivity::class, b.hospital to ChooseHospitalActivity::class,
            b.moreDoctor to ChooseDoctorActivity::class, b.moreDepartment to ChooseDoctorActivity::class
        ).forEach { (button, screen) ->
            button.performClick()
            // nextStartedActivity removes the intent it returns, so each click is checked against
            // only its own start.
            assertEquals(screen.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        }

        // autoRefresh returns true when it actually began a refresh.
        assertTrue(b.refreshLayout.autoRefresh())
        TestBackend.await {
            // Each check advances the main looper by 100 ms, so the refresh layout's delays and
            // animations can finish.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            b.refreshLayout.state == RefreshState.None && doctors().size == 4
        }
    }
}

/**
 * findViewsWithText also matches partial texts, so the exact comparison picks the view whose whole
 * text is the given one. first throws when none is found.
 */
private fun View.findViewWithText(text: String): View {
    val found = ArrayList<View>()
    findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
    return found.first { (it as TextView).text == text }
}
