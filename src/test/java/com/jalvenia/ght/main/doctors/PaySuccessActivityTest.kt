/*
 * Follows an order after booking. The first test builds PaySuccessActivity from the intent
 * CheckMsgActivity started, then BookingDetailsActivity from it, and checks cancel and book-again
 * there. The second test books at a hospital that takes payment online, opens the order from
 * MyRegisterActivity, pays through PayActivity and lands in PaySuccessActivity. book sets
 * everything up through TestBackend and CheckMsgActivityTest's helpers, and stores the member id
 * that the tests later use to query orders.
 */
package com.jalvenia.ght.main.doctors

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jalvenia.ght.R
import com.jalvenia.ght.TestBackend
import com.jalvenia.ght.main.mine.MyRegisterActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Booking result (PaySuccessActivity) and details (BookingDetailsActivity): cancel, book again, pay. */
@RunWith(RobolectricTestRunner::class)
class PaySuccessActivityTest {
    /**
     * Empty until book runs; order queries made before that would use an empty member id.
     */
    private var member = ""

    /** Books [doctorId]'s first bookable slot for a new patient of [phone] and returns the booking screen. */
    private fun book(phone: String, doctorId: String): CheckMsgActivity {
        // book calls TestBackend.use() itself, so each test's setup starts there.
        TestBackend.use()
        member = TestBackend.login(phone)
        TestBackend.post("App/patient/save", "memberid" to member, "user" to "张三", "phone" to phone, "idcard" to "110101199001011234")
        val check = CheckMsgActivityTest.openBooking(doctorId)
        CheckMsgActivityTest.choosePatient(check, "张三")
        check.findViewById<View>(R.id.confirm_button).performClick()
        // Only peeks, so the started intent is still there for the caller's nextStartedActivity.
        TestBackend.await { shadowOf(check).peekNextStartedActivity() != null }
        return check
    }

    @Test
    fun showsOrderThenDetailsCancelAndBookAgain() {
        val check = book("13800001201", "104")
        // This takes the intent peeked in book.
        val success = Robolectric.buildActivity(PaySuccessActivity::class.java, shadowOf(check).nextStartedActivity).setup().get()
        val text = { id: Int -> success.findViewById<TextView>(id).text.toString() }
        // The member has exactly one order, so single() fails if confirm created none or several.
        val orderNo = TestBackend.post("App/member/order", "memberid" to member).asJsonArray.single().asJsonObject["orderNo"].asString
        // pay_amount joins the payment way and price: 到院支付 with ¥50.
        assertEquals(listOf(orderNo, "刘芳", "张三", "到院支付¥50"), listOf(R.id.first_tv, R.id.second_tv, R.id.third_tv, R.id.pay_amount).map(text))

        success.findViewById<View>(R.id.confirm).performClick()
        val details = Robolectric.buildActivity(BookingDetailsActivity::class.java, shadowOf(success).nextStartedActivity).setup().get()
        val shown = { id: Int -> details.findViewById<TextView>(id).text.toString() }
        assertEquals(listOf(orderNo, "刘芳", "北京康宁医院", "神经内科", "张三"), listOf(R.id.first_tv, R.id.second_tv, R.id.third_tv, R.id.forth_tv, R.id.fifth_tv).map(shown))
        details.findViewById<View>(R.id.cancel_book).performClick()
        // After cancel the label reads 已取消, and a status -1 query returns this same order.
        TestBackend.await { shown(R.id.cancel_tv) == "已取消" }
        assertEquals(orderNo, TestBackend.post("App/member/order", "memberid" to member, "status" to "-1")
            .asJsonArray.single().asJsonObject["orderNo"].asString)

        // book_again finishes the details, success and booking screens together.
        details.findViewById<View>(R.id.book_again).performClick()
        assertTrue(details.isFinishing && success.isFinishing && check.isFinishing)
    }

    @Test
    fun unpaidOrderFromMyRegistrationsPaysIntoSuccess() {
        book("13800001202", "109")   // 上海明目眼科医院 takes payment online
        val mine = Robolectric.buildActivity(MyRegisterActivity::class.java).setup().get()
        TestBackend.await { mine.findViewById<RecyclerView>(R.id.recycler_view)?.childCount ?: 0 > 0 }
        mine.findViewById<RecyclerView>(R.id.recycler_view).getChildAt(0).performClick()
        val details = Robolectric.buildActivity(BookingDetailsActivity::class.java, shadowOf(mine).nextStartedActivity).setup().get()
        assertEquals("未支付", details.findViewById<TextView>(R.id.status_tv).text.toString())
        details.findViewById<View>(R.id.pay).performClick()
        val pay = Robolectric.buildActivity(PayActivity::class.java, shadowOf(details).nextStartedActivity).setup().get()
        // The order number shown in details must match PayActivity's forth_tv.
        val order = details.findViewById<TextView>(R.id.sixth_tv).text.toString()
        assertEquals(listOf("上海明目眼科医院", "吴静", "张三", order, "¥100"),
            listOf(R.id.first_tv, R.id.second_tv, R.id.third_tv, R.id.forth_tv, R.id.fifth_tv).map { pay.findViewById<TextView>(it).text.toString() })
        // Confirm in PayActivity starts PaySuccessActivity, which shows the online way with the
        // ¥100 price.
        pay.findViewById<View>(R.id.confirm).performClick()
        val success = Robolectric.buildActivity(PaySuccessActivity::class.java, shadowOf(pay).nextStartedActivity).setup().get()
        assertEquals("线上支付¥100", success.findViewById<TextView>(R.id.pay_amount).text.toString())
    }
}
