package com.jalvenia.ght.main.mine

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jalvenia.ght.R
import com.jalvenia.ght.TestBackend
import com.jalvenia.ght.tap
import com.jalvenia.ght.main.doctors.BookingDetailsActivity
import com.jalvenia.ght.main.doctors.DoctorDetails
import com.jalvenia.ght.main.doctors.DoctorInfoActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** My registrations (MyRegisterActivity, MyRegisterFragment): orders by status tab, paged; cancel, book again, details and reload. */
@RunWith(RobolectricTestRunner::class)
class MyRegisterActivityTest {

    @Test
    fun ordersByStatus_cancelFromList_bookAgain_detailsReloadsList() {
        TestBackend.use()
        val member = TestBackend.login("13900000061")
        val first = Orders.book(member, "1021")
        val activity = Robolectric.buildActivity(MyRegisterActivity::class.java).setup().get()
        val all = rows(activity, "")
        TestBackend.await { all().size == 1 }
        val row = all()[0]
        assertEquals(first, row.text(R.id.bill_id))
        assertEquals("广州岭南医院", row.text(R.id.hospital))
        assertEquals("王小明", row.text(R.id.patient))

        row.findViewById<View>(R.id.cancel_booking).performClick()
        TestBackend.await { all().firstOrNull()?.findViewById<View>(R.id.book_again)?.visibility == View.VISIBLE }
        all()[0].findViewById<View>(R.id.book_again).performClick()
        val again = shadowOf(activity).nextStartedActivity
        assertEquals(DoctorInfoActivity::class.java.name, again.component!!.className)
        assertEquals("112", again.getStringExtra("doctorsid"))

        val second = Orders.book(member, "1021")
        activity.findViewById<View>(R.id.tab_layout_1).tap("已取消")
        val cancelled = rows(activity, "-1")
        TestBackend.await { cancelled().size == 1 }
        assertEquals(first, cancelled()[0].text(R.id.bill_id))

        activity.findViewById<View>(R.id.tab_layout_1).tap("全部")
        all()[0].performClick()
        val details = shadowOf(activity).nextStartedActivityForResult
        assertEquals(BookingDetailsActivity::class.java.name, details.intent.component!!.className)
        assertEquals(first, DoctorDetails.orderCreate!!.orderNo)
        shadowOf(activity).receiveResult(details.intent, 555, null)
        TestBackend.await { all().size == 2 }
        assertEquals(second, all()[0].text(R.id.bill_id))
        Orders.cancel(member, second)
        DoctorDetails.orderCreate = null
    }

    @Test
    fun secondPageAppendsWithoutRepeatingTheFirst() {
        TestBackend.use()
        val member = TestBackend.login("13900000065")
        val orders = (1..11).map { Orders.book(member, "1021").also { Orders.cancel(member, it) } }
        val fragment = Robolectric.buildActivity(MyRegisterActivity::class.java).setup().get()
            .supportFragmentManager.fragments.first { it.arguments?.getString("status") == "" }
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        TestBackend.await { list.adapter!!.itemCount == 10 }
        // the user pulls up at the end of the list
        fragment.requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout).autoLoadMore()
        TestBackend.await { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); list.adapter!!.itemCount > 10 }
        assertEquals(orders.reversed(), (fragment as MyRegisterFragment).kRecyclerView!!.getData().map { it.orderNo })
    }

    @Test
    fun orderDatedInAnotherFormShowsAsNotOutOfDate() {
        TestBackend.serve(200 to "{\"code\":200,\"data\":[{\"orderNo\":\"G1\",\"status\":\"0\",\"paytype\":\"0\",\"date\":\"12月30日\",\"timeslot\":\"上午\"}]}")
        val activity = Robolectric.buildActivity(MyRegisterActivity::class.java).setup().get()
        val all = rows(activity, "")
        TestBackend.await { all().size == 1 }
        assertEquals(View.VISIBLE, all()[0].findViewById<View>(R.id.cancel_booking).visibility)
        assertEquals(View.GONE, all()[0].findViewById<View>(R.id.out_of_date).visibility)
        TestBackend.use()
    }

    /** The order rows shown by the tab whose status filter is [status]. */
    private fun rows(activity: MyRegisterActivity, status: String): () -> List<View> = {
        val fragment = activity.supportFragmentManager.fragments.first { it.arguments?.getString("status") == status }
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        (0 until list.childCount).map { list.getChildAt(it) }.filter { it.findViewById<View>(R.id.bill_id) != null }
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
}
