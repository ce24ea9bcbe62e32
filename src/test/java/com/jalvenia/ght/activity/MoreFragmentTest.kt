/*
 * Opens HospitalInfoActivity for hospital "2" against TestBackend and checks that the location
 * button offers a MoreFragment whose buttons start three map apps. Each choice opens the fragment
 * again from the button, taps one of its views, checks the fragment has been removed, and returns
 * the next started intent. The three intents are then compared by package, action, URI scheme and
 * the query parameters carrying the hospital name and city. The cancel button must start nothing.
 */
package com.jalvenia.ght.activity

import android.content.Intent
import android.view.View
import com.jalvenia.ght.R
import com.jalvenia.ght.TestBackend
import com.jalvenia.ght.main.hospital.HospitalInfoActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The map choice that the hospital detail's location button opens. */
@RunWith(RobolectricTestRunner::class)
class MoreFragmentTest {

    @Test
    fun locationButtonOffersThreeMapApps_andCancelCloses() {
        TestBackend.use()
        val intent = Intent(RuntimeEnvironment.getApplication(), HospitalInfoActivity::class.java).putExtra("hospitalid", "2")
        val activity = Robolectric.buildActivity(HospitalInfoActivity::class.java, intent).setup().get()
        val button = activity.findViewById<View>(R.id.location_btn)
        // The button becomes visible only once the hospital detail has loaded, so the name and
        // city that the map intents carry are known before the first tap.
        TestBackend.await { button.visibility == View.VISIBLE }
        fun choose(id: Int): Intent? {
            button.performClick()
            // The condition is already true, so this wait ends at its first check.
            TestBackend.await { true }
            val more = activity.supportFragmentManager.fragments.filterIsInstance<MoreFragment>().single()
            more.requireView().findViewById<View>(id).performClick()
            TestBackend.await { true }
            // Every option, cancel included, must remove the fragment, so each call of choose
            // starts from a newly shown panel.
            assertEquals(emptyList<MoreFragment>(), activity.supportFragmentManager.fragments.filterIsInstance<MoreFragment>())
            return shadowOf(activity).nextStartedActivity
        }
        // choose returns null when nothing started, so !! fails the test for any map button that
        // starts no activity.
        val maps = listOf(R.id.btn1, R.id.btn2, R.id.btn3).map { choose(it)!! }
        assertEquals(listOf("com.autonavi.minimap", "com.tencent.map", "com.baidu.BaiduMap"), maps.map { it.`package` })
        assertEquals(List(3) { Intent.ACTION_VIEW }, maps.map { it.action })
        assertEquals(listOf("androidamap", "qqmap", "baidumap"), maps.map { it.data!!.scheme })
        assertEquals("北京康宁医院", maps[0].data!!.getQueryParameter("keyword"))
        assertEquals("北京康宁医院", maps[1].data!!.getQueryParameter("to"))
        assertEquals("北京康宁医院", maps[2].data!!.getQueryParameter("destination"))
        assertEquals("北京", maps[2].data!!.getQueryParameter("region"))
        // Cancel closes the panel without starting anything, so nextStartedActivity is null.
        assertNull(choose(R.id.confirm_button))
    }
}
