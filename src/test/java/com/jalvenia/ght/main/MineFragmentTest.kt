/*
 * Tests MineFragment in MainActivity's fourth tab, before and after login. The open helper clicks
 * a view and returns the class name of the activity started, or null. While logged out, the phone
 * label prompts a login, and the login and three list entries all start LoginActivity, while
 * settings opens directly. After SharedPreferencesUtils.login and a pause and resume, the label
 * shows the masked phone, the vip view is visible, and the entries open their own screens.
 */
package com.jalvenia.ght.main

import android.view.View
import android.widget.TextView
import com.jalvenia.ght.MainActivity
import com.jalvenia.ght.R
import com.jalvenia.ght.TestBackend
import com.jalvenia.ght.login.LoginActivity
import com.jalvenia.ght.main.mine.MyDoctorsActivity
import com.jalvenia.ght.main.mine.MyPatientActivity
import com.jalvenia.ght.main.mine.MyRegisterActivity
import com.jalvenia.ght.main.mine.SettingsActivity
import com.jalvenia.ght.room.SharedPreferencesUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job: the mine tab (login state, my registrations / doctors / patients behind login, settings). */
@RunWith(RobolectricTestRunner::class)
class MineFragmentTest {

    @Test
    fun mineTabLeadsToLoginUntilLoggedIn_thenShowsMaskedPhoneAndOpensScreens() {
        TestBackend.use()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        main.findViewById<View>(R.id.btn_4).performClick()
        val mine = main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().single().requireView()
        fun open(id: Int): String? {
            mine.findViewById<View>(id).performClick()
            // nextStartedActivity removes what it returns, so null means this click started
            // nothing.
            return shadowOf(main).nextStartedActivity?.component?.className
        }
        assertEquals("去登录", mine.findViewById<TextView>(R.id.tel).text.toString())
        for (id in listOf(R.id.login, R.id.btn1, R.id.btn2, R.id.btn3)) assertEquals(LoginActivity::class.java.name, open(id))
        assertEquals(SettingsActivity::class.java.name, open(R.id.settings))

        SharedPreferencesUtils.login(main, "10001", "13800002222")
        // Only a pause and resume follow the login, and the same mine view is read afterwards, so
        // the tab must update itself on resume.
        controller.pause().resume()
        // The first three and last three digits of "13800002222" are kept and the five between
        // become asterisks, giving 138*****222.
        assertEquals("138*****222", mine.findViewById<TextView>(R.id.tel).text.toString())
        assertEquals(View.VISIBLE, mine.findViewById<View>(R.id.vip).visibility)
        // Once logged in, the login entry starts no activity.
        assertNull(open(R.id.login))
        assertEquals(MyRegisterActivity::class.java.name, open(R.id.btn1))
        assertEquals(MyDoctorsActivity::class.java.name, open(R.id.btn2))
        assertEquals(MyPatientActivity::class.java.name, open(R.id.btn3))
    }
}
