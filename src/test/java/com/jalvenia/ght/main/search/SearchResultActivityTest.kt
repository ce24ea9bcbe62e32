package com.jalvenia.ght.main.search

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.jalvenia.ght.R
import com.jalvenia.ght.TestBackend
import com.jalvenia.ght.main.doctors.DoctorInfoActivity
import com.jalvenia.ght.main.hospital.HospitalInfoActivity
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.util.concurrent.CountDownLatch

/** Search results (the all tab, its "more" buttons switching tabs, the three paged tabs, rows open details). */
@RunWith(RobolectricTestRunner::class)
class SearchResultActivityTest {
    // Destroyed after each test, so the activity and its fragment leave the global EventBus.
    private var controller: ActivityController<SearchResultActivity>? = null

    @After
    fun destroy() {
        controller?.destroy()
    }

    private fun start(search: String): SearchResultActivity {
        TestBackend.use()
        val intent = Intent(RuntimeEnvironment.getApplication(), SearchResultActivity::class.java).putExtra("search", search)
        return Robolectric.buildActivity(SearchResultActivity::class.java, intent).also { controller = it }.setup().get()
    }

    private fun texts(view: View, id: Int): List<String> = when {
        view.id == id && view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it), id) }
        else -> emptyList()
    }

    @Test
    fun allTabMoreButtonsSwitchTabs_rowsOpenDetails() {
        val activity = start("骨科")
        assertEquals("骨科", activity.findViewById<TextView>(R.id.search_tv).text.toString())
        assertEquals(listOf("综合", "医院", "医生", "疾病"), texts(activity.findViewById(R.id.tab_layout), View.NO_ID))
        val total = activity.supportFragmentManager.fragments.filterIsInstance<TotalFragment>().single().requireView()
        val hospitals = total.findViewById<ViewGroup>(R.id.hospital)
        val doctors = total.findViewById<ViewGroup>(R.id.doctors)
        val diseases = total.findViewById<ViewGroup>(R.id.disease)
        TestBackend.await { hospitals.childCount > 0 && doctors.childCount > 0 && diseases.childCount > 0 }
        assertEquals(listOf("北京仁和医院", "北京康宁医院", "上海瑞康医院"), texts(hospitals, R.id.hospital))
        assertEquals(listOf("陈志强"), texts(doctors, R.id.name))
        assertEquals(listOf("骨折"), texts(diseases, R.id.title))

        val opened = listOf(hospitals, doctors, diseases).map {
            it.getChildAt(0).performClick()
            shadowOf(activity).nextStartedActivity
        }
        assertEquals(listOf(HospitalInfoActivity::class.java.name, DoctorInfoActivity::class.java.name, DiseaseDetailActivity::class.java.name),
            opened.map { it.component!!.className })
        assertEquals(listOf("1", "105", "5", "骨科"), listOf(opened[0].getStringExtra("hospitalid"),
            opened[1].getStringExtra("doctorsid"), opened[2].getStringExtra("diseaseId"), opened[2].getStringExtra("key")))

        // Each "more" button moves the pager to its tab, whose list pages the same results.
        val pager = activity.findViewById<ViewPager>(R.id.view_pager)
        listOf(
            Triple(R.id.more_hospital, R.id.hospital, "北京仁和医院"),
            Triple(R.id.more_doctor, R.id.name, "陈志强"),
            Triple(R.id.more_disease, R.id.title, "骨折")
        ).forEachIndexed { i, (more, id, expected) ->
            total.findViewById<View>(more).performClick()
            assertEquals(i + 1, pager.currentItem)
            val list = (pager.adapter as FragmentPagerAdapter).getItem(i + 1).requireView().findViewById<RecyclerView>(R.id.recycler_view)
            TestBackend.await { texts(list, id).firstOrNull() == expected }
            (0 until list.childCount).map(list::getChildAt).first { texts(it, id).isNotEmpty() }.performClick()
            assertEquals(opened[i].toUri(0), shadowOf(activity).nextStartedActivity.toUri(0))
        }
    }

    @Test
    fun leavingBeforeTheAnswersComeDropsThem() {
        val answers = CountDownLatch(1)
        TestBackend.serve(200 to "{\"code\":200,\"data\":[{\"id\":\"105\",\"user\":\"陈志强\",\"name\":\"北京仁和医院\"}]}", hold = answers)
        val intent = Intent(RuntimeEnvironment.getApplication(), SearchResultActivity::class.java).putExtra("search", "骨科")
        Robolectric.buildActivity(SearchResultActivity::class.java, intent).setup().pause().stop().destroy()
        // the answers of the all tab arrive after the screen is gone
        answers.countDown()
        repeat(40) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
        TestBackend.use()
    }

    @Test
    fun tabTitleOpensDiseaseTab_scrollingDownLoadsTheNextPage() {
        val activity = start("科")
        val pager = activity.findViewById<ViewPager>(R.id.view_pager)
        fun find(view: View): View? = if (view is TextView && view.text == "疾病") view
            else (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        find(activity.findViewById(R.id.tab_layout))!!.performClick()
        assertEquals(3, pager.currentItem)
        val list = (pager.adapter as FragmentPagerAdapter).getItem(3).requireView().findViewById<RecyclerView>(R.id.recycler_view)
        TestBackend.await { list.adapter!!.itemCount == 10 }
        // At the end of the list, the user drags up for more.
        list.scrollToPosition(9)
        TestBackend.await { !list.canScrollVertically(1) }
        val refresh = list.parent.parent as View
        val x = refresh.width / 2f
        val t = SystemClock.uptimeMillis()
        (0..10).forEach { i ->
            val action = if (i == 0) MotionEvent.ACTION_DOWN else if (i == 10) MotionEvent.ACTION_UP else MotionEvent.ACTION_MOVE
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, action, x, refresh.height * (0.9f - i * 0.06f), 0))
        }
        // Page 2 holds the last two of the twelve, then the end-of-list footer.
        TestBackend.await { list.adapter!!.itemCount == 13 }
        list.scrollToPosition(12)
        TestBackend.await { texts(list, R.id.title).takeLast(2) == listOf("哮喘", "子宫肌瘤") }
    }
}
