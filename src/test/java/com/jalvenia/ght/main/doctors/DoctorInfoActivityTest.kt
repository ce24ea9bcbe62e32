/*
 * Opens DoctorInfoActivity for one doctor id and checks its parts in turn. These are the name and
 * skill text, then the content_btn toggle between three lines and no limit. Then comes the
 * hospital strip, and last the schedule rows under content_view, whose confirm_tv tells whether a
 * slot can be booked. Clicking a strip entry reloads the schedule for that hospital, and only a 预约
 * row starts CheckMsgActivity.
 */
package com.jalvenia.ght.main.doctors

import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.jalvenia.ght.R
import com.jalvenia.ght.TestBackend
import com.jalvenia.ght.shows
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Doctor detail: content with its toggle, hospitals strip, schedules, booking a slot. */
@RunWith(RobolectricTestRunner::class)
class DoctorInfoActivityTest {

    @Test
    fun showsDoctorChoosesHospitalWithSlotsAndOpensBookingForBookableSlot() {
        TestBackend.use()
        val activity = Robolectric.buildActivity(DoctorInfoActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), DoctorInfoActivity::class.java).putExtra("doctorsid", "110")).setup().get()
        val text = { id: Int -> activity.findViewById<TextView>(id).text.toString() }
        val strip = activity.findViewById<LinearLayout>(R.id.horizontal_content)
        val schedule = activity.findViewById<LinearLayout>(R.id.content_view)
        // Children without a confirm_tv are left out, so rows() holds only slot buttons.
        val rows = { (0 until schedule.childCount).mapNotNull { schedule.getChildAt(it).findViewById<TextView>(R.id.confirm_tv) } }
        // All three parts must be filled before anything is asserted.
        TestBackend.await { rows().isNotEmpty() && text(R.id.hospital_detail_name).isNotEmpty() && text(R.id.name).isNotEmpty() }
        assertEquals("郑伟", text(R.id.name))
        assertTrue(text(R.id.content2).contains("擅长口腔常见病及种植修复"))
        // The first click expands the text with no line limit and 收起; the second goes back to 3
        // lines and 了解医生.
        activity.findViewById<View>(R.id.content_btn).performClick()
        assertEquals("收起", text(R.id.doc))
        assertEquals(Int.MAX_VALUE, activity.findViewById<TextView>(R.id.content1).maxLines)
        activity.findViewById<View>(R.id.content_btn).performClick()
        assertEquals("了解医生", text(R.id.doc))
        assertEquals(3, activity.findViewById<TextView>(R.id.content1).maxLines)

        // The stand-in lists 广州岭南医院 (no slots) first; the one with slots is chosen.
        assertEquals(listOf("北京康宁医院", "广州岭南医院"), (0 until strip.childCount).map { strip.getChildAt(it).findViewById<TextView>(R.id.hospital).text.toString() })
        // The first strip entry is selected, and its schedule has one bookable and one full slot.
        assertEquals("北京康宁医院", text(R.id.hospital_detail_name))
        assertEquals(listOf("预约", "约满"), rows().map { it.text.toString() })
        // Tapping the full 约满 row starts nothing.
        schedule.getChildAt(1).performClick()
        assertNull(shadowOf(activity).nextStartedActivity)

        strip.getChildAt(1).performClick()
        // A hospital with no slots shows 暂无排班 in place of rows.
        TestBackend.await { activity.window.decorView.shows("暂无排班") && text(R.id.hospital_detail_name) == "广州岭南医院" }
        strip.getChildAt(0).performClick()
        // Going back to the first hospital brings back its two rows.
        TestBackend.await { rows().size == 2 }
        schedule.getChildAt(0).performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(CheckMsgActivity::class.java.name, next.component!!.className)
        // The bookable slot passes its workid and a yyyy-MM-dd date on to CheckMsgActivity.
        assertEquals("1019", next.getStringExtra("workid"))
        assertTrue(next.getStringExtra("date")!!.matches(Regex("\\d{4}-\\d{2}-\\d{2}")))
    }
}
