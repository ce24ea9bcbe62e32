/*
 * Walks the login flow against TestBackend. AutoLoginActivity's other-phone button only shows a
 * toast until the agreement is ticked, then starts LoginActivity, which the test builds from that
 * intent. There the SMS button sends a code and starts a countdown, a wrong code keeps the screen
 * open, and the right code finishes it after storing the member's phone and id in
 * SharedPreferencesUtils. The second test checks the order of LoginActivity's own checks, each
 * shown as a toast: agreement first, then phone, then code.
 */
package com.jalvenia.ght.login

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.jalvenia.ght.R
import com.jalvenia.ght.TestBackend
import com.jalvenia.ght.room.SharedPreferencesUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Job: login (AutoLoginActivity's other-phone button, LoginActivity's SMS code and login at the stand-in). */
@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {

    @Test
    fun otherPhoneAfterAgreement_codeStartsCountdown_wrongCodeRefused_loginStoresMember() {
        TestBackend.use()
        val auto = Robolectric.buildActivity(AutoLoginActivity::class.java).setup().get()
        auto.findViewById<View>(R.id.other_tel).performClick()
        assertEquals("请先同意协议", ShadowToast.getTextOfLatestToast())
        // Without the agreement only the toast appears; no activity is started.
        assertNull(shadowOf(auto).nextStartedActivity)
        auto.findViewById<View>(R.id.login_agreement_btn).performClick()
        auto.findViewById<View>(R.id.other_tel).performClick()

        // Built from the intent AutoLoginActivity started, so any extras it put on it pass on.
        val controller = Robolectric.buildActivity(LoginActivity::class.java, shadowOf(auto).nextStartedActivity).setup()
        val login = controller.get()
        val phone = "13800001111"
        login.findViewById<View>(R.id.login_agreement_btn2).performClick()
        login.findViewById<EditText>(R.id.tel_no).setText(phone)
        val smsButton = login.findViewById<TextView>(R.id.sms_btn)
        smsButton.performClick()
        // Both must hold: the button shows the first countdown value, and TestBackend has recorded
        // a code for this phone that the test can read back.
        TestBackend.await { smsButton.text == "60s" && TestBackend.smsCode(phone) != null }
        // The button stays disabled while it counts down, so the code cannot be requested again.
        assertFalse(smsButton.isEnabled)
        assertEquals("验证码获取成功", ShadowToast.getTextOfLatestToast())

        val code = TestBackend.smsCode(phone)!!
        val codeField = login.findViewById<EditText>(R.id.sms_et)
        // Same choice of a code that surely differs, so the server refuses it.
        codeField.setText(if (code == "000000") "111111" else "000000")
        login.findViewById<View>(R.id.confirm_button).performClick()
        TestBackend.await { ShadowToast.getTextOfLatestToast() == "验证码错误" }
        // A refused code leaves the activity open for another try.
        assertFalse(login.isFinishing)

        codeField.setText(code)
        login.findViewById<View>(R.id.confirm_button).performClick()
        TestBackend.await { login.isFinishing }
        assertEquals(phone, SharedPreferencesUtils.getMemberPhone(login))
        assertTrue(SharedPreferencesUtils.getMemberId(login).isNotBlank())
        // Finishing only marks the activity; pause, stop and destroy complete its lifecycle before
        // the test ends.
        controller.pause().stop().destroy()
    }

    @Test
    fun loginNeedsAgreementPhoneAndCode() {
        // This test never calls TestBackend.use; each refusal toast is read right after the click,
        // with no wait.
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val confirm = login.findViewById<View>(R.id.confirm_button)
        confirm.performClick()
        assertEquals("请先同意协议", ShadowToast.getTextOfLatestToast())
        login.findViewById<View>(R.id.login_agreement_btn).performClick()
        confirm.performClick()
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast())
        login.findViewById<EditText>(R.id.tel_no).setText("13800001112")
        confirm.performClick()
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast())
        assertFalse(login.isFinishing)
    }
}
