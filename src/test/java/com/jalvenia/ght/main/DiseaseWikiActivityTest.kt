/*
 * Opens DiseaseWikiActivity against TestBackend and checks the disease list indexed by letter,
 * whose top row holds the hot-tag FlowLayout. The centre of the letter bar is touched to jump to a
 * group, and the pinned group header is read as the last text drawn on a canvas. A hot tag, and
 * then an IME search, each reload the list filtered by a term. Finally, a row starts
 * DiseaseDetailActivity with the disease id and name.
 */
package com.jalvenia.ght.main

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.SystemClock
import android.view.MotionEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalvenia.ght.R
import com.jalvenia.ght.TestBackend
import com.jalvenia.ght.main.search.DiseaseDetailActivity
import com.jalvenia.ght.widget.FlowLayout
import com.jalvenia.ght.widget.LetterSideBarView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The disease wiki (index by letter, sticky headers, letter bar, hot tags, search, row opens detail). */
@RunWith(RobolectricTestRunner::class)
class DiseaseWikiActivityTest {

    /**
     * Reads the R.id.name text of each laid-out child; children without that view are skipped.
     */
    private fun RecyclerView.names() = (0 until childCount).mapNotNull { getChildAt(it).findViewById<TextView>(R.id.name)?.text?.toString() }

    @Test
    fun indexByLetter_tagAndSearchFilter_rowOpensDetail() {
        TestBackend.use()
        val activity = Robolectric.buildActivity(DiseaseWikiActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        // Waits until seven tags and at least one named row are laid out.
        TestBackend.await { list.findViewById<FlowLayout>(R.id.flow_layout)?.childCount == 7 && list.names().isNotEmpty() }
        assertEquals(listOf("白内障", "肺炎"), list.names().take(2))
        // The tag view is taken now, because the jump below scrolls the tag row off screen, where
        // RecyclerView may detach or reuse it.
        val tag = list.findViewById<FlowLayout>(R.id.flow_layout).getChildAt(3).findViewById<TextView>(R.id.tv)

        // The middle of the letter bar (热 B F G J L Q T W X Z) is L: the list scrolls to its group,
        // whose header is drawn pinned over the top.
        val bar = activity.findViewById<LetterSideBarView>(R.id.sbv_letter)
        val now = SystemClock.uptimeMillis()
        // A down and an up at the same point and time make a tap at the bar's centre.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, bar.width / 2f, bar.height / 2f, 0))
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, bar.width / 2f, bar.height / 2f, 0))
        // Idling runs the scroll that the bar triggers before any positions are read.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // Position 7 is where the L group starts in this data, so the jump put it first on screen.
        assertEquals(7, (list.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition())
        assertEquals("阑尾炎", list.names().first())
        val canvas = Canvas(Bitmap.createBitmap(list.width, list.height, Bitmap.Config.ARGB_8888))
        // Drawing into a bitmap-backed canvas runs the item decorations, and a decoration that
        // draws over the rows draws after them. That is why the last text drawn is the pinned
        // header.
        list.draw(canvas)
        assertEquals("L", shadowOf(canvas).getDrawnTextEvent(shadowOf(canvas).textHistoryCount - 1).text)

        // A hot tag fills the search box and filters the index by it.
        assertEquals("眼病", tag.text.toString())
        // One tap both fills the search box and reloads the list.
        tag.performClick()
        TestBackend.await { list.names() == listOf("白内障", "近视") }
        val search = activity.findViewById<EditText>(R.id.search)
        assertEquals("眼病", search.text.toString())

        // The search box filters by its text on the IME search action.
        search.setText("哮喘")
        // onEditorAction with IME_ACTION_SEARCH runs the editor action listener just as the
        // keyboard's search key would.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        TestBackend.await { list.names() == listOf("哮喘") }
        (0 until list.childCount).map { list.getChildAt(it) }.first { it.findViewById<TextView>(R.id.name) != null }.performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(DiseaseDetailActivity::class.java.name, next.component!!.className)
        assertEquals("11", next.getStringExtra("diseaseId"))
        assertEquals("哮喘", next.getStringExtra("key"))
    }
}
