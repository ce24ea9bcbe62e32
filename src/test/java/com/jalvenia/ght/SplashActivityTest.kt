/*
 * Robolectric tests of SplashActivity's first-launch consent dialog, reading the dialog's views
 * through ShadowDialog. One test agrees, checks the stored flag and the start of MainActivity,
 * then builds a second splash to confirm the dialog is skipped. The other follows both clickable
 * agreement links and then declines.
 */
package com.jalvenia.ght

import android.content.Context
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.jalvenia.ght.room.SharedPreferencesUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The agreement dialog on a first launch, and none on later launches. */
@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    @Test
    fun firstLaunchAgreeStoresConsentAndOpensMain_laterLaunchSkipsDialog() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The dialog appears during setup, so it is already the latest one recorded.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        val text = dialog.window!!.findViewById<TextView>(R.id.tv_1).text.toString()
        assertTrue(text.contains("《用户协议》"))

        dialog.window!!.findViewById<TextView>(R.id.tv_agree).performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        // Agreeing stores 1, while the declining test below expects 0.
        assertEquals(1, SharedPreferencesUtils.getIsFirstTimeOpenApp())
        // Finishing is checked only after the main looper has been idled, so it may come from
        // posted work.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(splash.isFinishing)

        // Clearing the recorded dialogs means the null check below sees only what the second
        // launch shows.
        ShadowDialog.reset()
        val later = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The consent stored in the first half persists in shared preferences, so the second
        // launch goes straight to MainActivity.
        assertNull(ShadowDialog.getLatestDialog())
        assertEquals(MainActivity::class.java.name, shadowOf(later).nextStartedActivity.component!!.className)
    }

    @Test
    fun agreementLinksOpenWebPages_declineExits() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val title = dialog.window!!.findViewById<TextView>(R.id.tv_1)
        val spans = (title.text as android.text.Spanned)
            .getSpans(0, title.text.length, android.text.style.ClickableSpan::class.java)
        spans.forEach { it.onClick(title) }
        // nextStartedActivity removes each intent it returns, so the two calls yield the two
        // links' intents in turn. The url checks that follow do not depend on their order.
        val urls = listOf(shadowOf(splash).nextStartedActivity, shadowOf(splash).nextStartedActivity)
            .map { assertEquals(WebActivity::class.java.name, it.component!!.className); it.getStringExtra("url")!! }
        assertTrue(urls.contains(splash.getString(R.string.server)))
        assertTrue(urls.any { it.contains("privacy") })

        dialog.window!!.findViewById<TextView>(R.id.tv_cancel).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(splash.isFinishing)
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("user_info", Context.MODE_PRIVATE)
        // Read straight from the preferences file rather than through SharedPreferencesUtils;
        // declining stores no consent, so the value stays 0.
        assertEquals(0, prefs.getInt("app_first_time_opened", 0))
    }
}
