/*
 * Walks the booking screen CheckMsgActivity from a doctor's page to a created order. The
 * companion's openBooking and choosePatient are shared with PaySuccessActivityTest. The first
 * builds DoctorInfoActivity, clicks its first 预约 slot and builds CheckMsgActivity from the intent
 * that click started. The second runs ChoosePatientActivity from CheckMsgActivity's request and
 * feeds its result back. The order is fixed: the patient button leads to LoginActivity until
 * TestBackend.login runs, and confirm refuses with a toast until a patient is chosen.
 */
package com.jalvenia.ght.main.doctors

import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.jalvenia.ght.R
import com.jalvenia.ght.TestBackend
import com.jalvenia.ght.login.LoginActivity
import com.jalvenia.ght.tap
import com.jalvenia.ght.shows
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Booking (CheckMsgActivity): confirmation, patient choice needs login, confirm needs a patient, creates the order. */
@RunWith(RobolectricTestRunner::class)
class CheckMsgActivityTest {

    @Test
    fun showsConfirmationNeedsLoginAndPatientThenCreatesOrder() {
        TestBackend.use()
        val check = openBooking("106")
        val text = { id: Int -> check.findViewById<TextView>(id).text.toString() }
        // The other fields are read only once the hospital name has arrived.
        TestBackend.await { text(R.id.first_tv) == "北京仁和医院" }
        // seventh_second_tv starts with a space and uses full-width parentheses, and it is
        // compared exactly.
        assertEquals(listOf("赵敏", "副主任医师", "30", " （到院支付）"), listOf(R.id.second_tv, R.id.third_tv, R.id.seventh_tv, R.id.seventh_second_tv).map(text))
        // Only the ending is checked because the date part before the half-day is not fixed by the
        // test.
        assertTrue(text(R.id.fifth_tv).endsWith("上午"))

        check.findViewById<View>(R.id.add_btn).performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(check).nextStartedActivity.component!!.className)
        // login returns the member id that the later backend posts need.
        val member = TestBackend.login("13800000901")
        check.findViewById<View>(R.id.confirm_button).performClick()
        assertEquals("请选择就诊人", ShadowToast.getTextOfLatestToast())

        // The patient is saved straight through the backend so the chooser can list it.
        TestBackend.post("App/patient/save", "memberid" to member, "user" to "王小明", "phone" to "13800000901", "idcard" to "110101199001011234")
        choosePatient(check, "王小明")
        assertEquals("王小明", text(R.id.add_tv))
        check.findViewById<View>(R.id.confirm_button).performClick()
        // Confirm works asynchronously, so the test waits until an activity has been started.
        TestBackend.await { shadowOf(check).peekNextStartedActivity() != null }
        assertEquals(PaySuccessActivity::class.java.name, shadowOf(check).nextStartedActivity.component!!.className)
        // The member has exactly one order, so single() fails otherwise; status 0 marks a fresh
        // booking.
        val order = TestBackend.post("App/member/order", "memberid" to member).asJsonArray.single().asJsonObject
        assertEquals(listOf("赵敏", "王小明", "0"), listOf("doctors", "patientuser", "status").map { order[it].asString })
    }

    companion object {
        /** Opens the doctor's page and taps its first bookable slot: the booking screen it starts. */
        fun openBooking(doctorId: String): CheckMsgActivity {
            val doctor = Robolectric.buildActivity(DoctorInfoActivity::class.java,
                Intent(RuntimeEnvironment.getApplication(), DoctorInfoActivity::class.java).putExtra("doctorsid", doctorId)).setup().get()
            val schedule = doctor.findViewById<LinearLayout>(R.id.content_view)
            TestBackend.await { doctor.window.decorView.shows("预约") }
            (0 until schedule.childCount).map { schedule.getChildAt(it) }.first { it.findViewById<TextView>(R.id.confirm_tv)?.text == "预约" }.performClick()
            // The next activity is built from the started intent, so it gets the slot's extras.
            return Robolectric.buildActivity(CheckMsgActivity::class.java, shadowOf(doctor).nextStartedActivity).setup().get()
        }

        /** Taps the patient row, picks [name] in ChoosePatientActivity and hands its result back. */
        fun choosePatient(check: CheckMsgActivity, name: String) {
            check.findViewById<View>(R.id.add_btn).performClick()
            val request = shadowOf(check).nextStartedActivity
            val choose = Robolectric.buildActivity(ChoosePatientActivity::class.java, request).setup().get()
            TestBackend.await { choose.window.decorView.shows(name) }
            choose.window.decorView.tap(name)
            shadowOf(check).receiveResult(request, shadowOf(choose).resultCode, shadowOf(choose).resultIntent)
        }
    }
}
