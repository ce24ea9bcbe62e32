package com.jalvenia.ght.main.mine

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.jalvenia.ght.R
import com.jalvenia.ght.WebActivity
import com.jalvenia.ght.activity.UnsubscribeActivity
import com.jalvenia.ght.room.SharedPreferencesUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Settings (SettingsActivity, MessageSettingsActivity, UnsubscribeActivity): rows by login, switch stored, copying, version, web pages, unsubscribe reason, logout. */
@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest {

    @Test
    fun settingsRows_messageSwitchStored_unsubscribeNeedsReason_logoutClearsLogin() {
        val app = RuntimeEnvironment.getApplication()
        val loggedOut = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        assertEquals(View.GONE, loggedOut.findViewById<View>(R.id.logout).visibility)
        assertEquals(View.GONE, loggedOut.findViewById<View>(R.id.unsubscribe).visibility)

        SharedPreferencesUtils.login(app, "10001", "13900000064")
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        val next = { id: Int -> settings.findViewById<View>(id).performClick(); shadowOf(settings).nextStartedActivity }
        assertEquals("V 1.0.18", settings.findViewById<TextView>(R.id.version).text.toString())
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        settings.findViewById<View>(R.id.cs).performClick()
        assertEquals("example_service", clipboard.primaryClip!!.getItemAt(0).text)
        settings.findViewById<View>(R.id.copy).performClick()
        assertEquals("example_account", clipboard.primaryClip!!.getItemAt(0).text)
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast())
        val privacy = next(R.id.privacy)
        assertEquals(WebActivity::class.java.name, privacy.component!!.className)
        assertTrue(privacy.getStringExtra("url")!!.contains("privacy"))
        assertEquals(settings.getString(R.string.server), next(R.id.server).getStringExtra("url"))

        val message = next(R.id.message)
        val switch = { Robolectric.buildActivity(MessageSettingsActivity::class.java, message).setup().get().findViewById<SwitchCompat>(R.id.tuisong) }
        switch().apply { assertTrue(isChecked) }.performClick()
        assertEquals("已关闭定向推送", ShadowToast.getTextOfLatestToast())
        assertFalse(switch().isChecked)

        val unsubscribe = Robolectric.buildActivity(UnsubscribeActivity::class.java, next(R.id.unsubscribe)).setup().get()
        unsubscribe.findViewById<View>(R.id.confirm).performClick()
        assertEquals("请输入注销账号原因", ShadowToast.getTextOfLatestToast())
        assertFalse(unsubscribe.isFinishing)
        unsubscribe.findViewById<TextView>(R.id.first_tv).text = "不再使用"
        unsubscribe.findViewById<View>(R.id.confirm).performClick()
        assertTrue(unsubscribe.isFinishing)

        settings.findViewById<View>(R.id.logout).performClick()
        assertFalse(SharedPreferencesUtils.isLogin(app))
        assertTrue(settings.isFinishing)
    }
}
