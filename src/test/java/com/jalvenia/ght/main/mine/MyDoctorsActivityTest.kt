package com.jalvenia.ght.main.mine

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jalvenia.ght.R
import com.jalvenia.ght.TestBackend
import com.jalvenia.ght.main.doctors.DoctorInfoActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** My doctors (MyDoctorsActivity): the doctors the member has booked; a row opens the doctor. */
@RunWith(RobolectricTestRunner::class)
class MyDoctorsActivityTest {

    @Test
    fun listsBookedDoctors_rowOpensDoctor() {
        TestBackend.use()
        val member = TestBackend.login("13900000062")
        Orders.cancel(member, Orders.book(member, "1020"))
        Orders.cancel(member, Orders.book(member, "1016"))
        val activity = Robolectric.buildActivity(MyDoctorsActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        val rows = { (0 until list.childCount).map { list.getChildAt(it) }.filter { it.findViewById<View>(R.id.name) != null } }
        TestBackend.await { rows().size == 2 }
        assertEquals(listOf("周晓明", "黄磊"), rows().map { it.findViewById<TextView>(R.id.name).text.toString() })
        assertEquals("上海瑞康医院  心血管内科", rows()[1].findViewById<TextView>(R.id.hospital).text.toString())
        assertEquals("预约", rows()[1].findViewById<TextView>(R.id.confirm_tv).text.toString())

        rows()[1].performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(DoctorInfoActivity::class.java.name, next.component!!.className)
        assertEquals("111", next.getStringExtra("doctorsid"))
    }
}
