/*
 * Robolectric tests of WebActivity, started with a url extra. Calling the WebViewClient and
 * WebChromeClient callbacks by hand stands in for a page loading, failing or asking for files. The
 * ShadowWebView and the activity's shadow record loads, reloads, history moves and started
 * activities for the assertions.
 */
package com.jalvenia.ght

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.jalvenia.ght.widget.CustomToolbar
import com.yanzhenjie.album.AlbumFile
import com.yanzhenjie.album.app.album.AlbumActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job: web pages (url, page title, back through the history, error view, file chooser). */
@RunWith(RobolectricTestRunner::class)
class WebActivityTest {

    /**
     * Nothing is served at this url; the WebView only records it, and errors are fed in by hand.
     */
    private val url = "http://127.0.0.1:8765/app/article/content/1.html"

    private fun start() = Robolectric.buildActivity(WebActivity::class.java, Intent().putExtra("url", url)).setup().get()

    @Test
    fun loadsUrl_showsTitle_errorViewReloads_backWalksHistoryThenCloses() {
        val web = start()
        val view = web.findViewById<WebView>(R.id.web_view)
        val page = shadowOf(view)
        assertEquals(url, page.lastLoadedUrl)
        // Passing a title the way a page would must update the toolbar text.
        page.webChromeClient.onReceivedTitle(view, "高血压患者的日常饮食注意事项")
        assertEquals("高血压患者的日常饮食注意事项", web.findViewById<CustomToolbar>(R.id.toolbar).getToolbarTextView()!!.text)

        // A minimal main-frame request for the failing url; the error callback below receives it
        // together with the error.
        val request = object : WebResourceRequest {
            override fun getUrl(): Uri = Uri.parse(this@WebActivityTest.url)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        val error = object : WebResourceError() {
            override fun getErrorCode() = WebViewClient.ERROR_CONNECT
            override fun getDescription() = "net::ERR_CONNECTION_REFUSED"
        }
        // The start, error, finish order mirrors a failed load, and the error view is checked only
        // after the finish.
        page.webViewClient.onPageStarted(view, url, null)
        page.webViewClient.onReceivedError(view, request, error)
        page.webViewClient.onPageFinished(view, url)
        val errorView = web.findViewById<View>(R.id.error_view)
        assertEquals(View.VISIBLE, errorView.visibility)
        errorView.performClick()
        // Clicking the error view must reload exactly once.
        assertEquals(1, page.reloadInvocations)
        page.webViewClient.onPageStarted(view, url, null)
        page.webViewClient.onPageFinished(view, url)
        // A later load without an error hides the view again.
        assertEquals(View.GONE, errorView.visibility)

        // Two history entries give the WebView a page to return to, so the first back press moves
        // through the history.
        listOf(url, "$url#next").forEach { page.pushEntryToHistory(it) }
        val back = web.findViewById<CustomToolbar>(R.id.toolbar).backBtn!!
        back.performClick()
        assertEquals(1, page.goBackInvocations)
        assertFalse(web.isFinishing)
        back.performClick()
        // With one entry left there is nothing to go back to, so the second press closes the
        // activity.
        assertTrue(web.isFinishing)
    }

    @Test
    fun fileChooserAsksStoragePermission_answersWithAlbumPickDocumentOrNull() {
        val web = start()
        val view = web.findViewById<WebView>(R.id.web_view)
        val answers = ArrayList<List<Uri>?>()
        // Each answer is appended to answers, with null kept as null, so the final list records
        // every chooser's result in order.
        fun choose(type: String) = shadowOf(view).webChromeClient.onShowFileChooser(view, ValueCallback { answers.add(it?.toList()) },
            object : WebChromeClient.FileChooserParams() {
                override fun getMode() = MODE_OPEN
                override fun getAcceptTypes() = arrayOf(type)
                override fun isCaptureEnabled() = false
                override fun getTitle() = null
                override fun getFilenameHint() = null
                override fun createIntent() = Intent()
            })
        val storage = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)

        // Denied once (the system may ask again): the page gets null.
        storage.forEach { shadowOf(web.packageManager).setShouldShowRequestPermissionRationale(it, true) }
        assertTrue(choose("image/*"))
        shadowOf(Looper.getMainLooper()).idle()
        val asked = shadowOf(web).lastRequestedPermission
        assertArrayEquals(storage, asked.requestedPermissions)
        // Both storage permissions are denied; once the looper runs, the page must receive null.
        web.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(2) { PackageManager.PERMISSION_DENIED })
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf<List<Uri>?>(null), answers)

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*storage)
        choose("image/*")
        // Image types open the album picker.
        assertEquals(AlbumActivity::class.java.name, shadowOf(web).nextStartedActivity.component!!.className)
        // The album's result callback is invoked directly, and the chosen path must come back to
        // the page as a file Uri.
        AlbumActivity.sResult.onAction(arrayListOf(AlbumFile().apply { path = "/sdcard/DCIM/a.jpg" }))
        choose("video/*")
        assertEquals(AlbumActivity::class.java.name, shadowOf(web).nextStartedActivity.component!!.className)
        // Cancelling the album must answer null.
        AlbumActivity.sCancel.onAction("")
        choose("application/pdf")
        // Types other than images and video use the system picker for content.
        val picker = shadowOf(web).nextStartedActivity
        assertEquals(Intent.ACTION_GET_CONTENT, picker.action)
        shadowOf(web).receiveResult(picker, Activity.RESULT_OK, Intent().setData(Uri.parse("content://docs/7")))
        choose("application/pdf")
        // A cancelled system pick answers null as well.
        shadowOf(web).receiveResult(shadowOf(web).nextStartedActivity, Activity.RESULT_CANCELED, null)
        // Five answers in order: denied permission, album pick, album cancel, document pick and
        // document cancel.
        assertEquals(listOf(null, listOf(Uri.parse("file:///sdcard/DCIM/a.jpg")), null, listOf(Uri.parse("content://docs/7")), null), answers)
    }
}
