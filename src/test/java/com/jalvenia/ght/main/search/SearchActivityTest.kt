package com.jalvenia.ght.main.search

import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import com.jalvenia.ght.R
import com.jalvenia.ght.TestBackend
import com.jalvenia.ght.widget.FlowLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Search (hot tags, blank query toast, a query or a tag opens the results). */
@RunWith(RobolectricTestRunner::class)
class SearchActivityTest {

    @Test
    fun blankQueryToasts_queryAndTagOpenResults() {
        TestBackend.use()
        val activity = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        val tags = activity.findViewById<FlowLayout>(R.id.flow_layout)
        TestBackend.await { tags.childCount == 6 }
        val search = activity.findViewById<EditText>(R.id.search)

        search.setText("  ")
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertEquals("请输入要搜索的内容", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(activity).nextStartedActivity)

        search.setText("骨科")
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertEquals("骨科", shadowOf(activity).nextStartedActivity.getStringExtra("search"))

        val tag = tags.getChildAt(5).findViewById<TextView>(R.id.tv)
        assertEquals("北京仁和医院", tag.text.toString())
        tag.performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(SearchResultActivity::class.java.name, next.component!!.className)
        assertEquals("北京仁和医院", next.getStringExtra("search"))
        assertEquals("北京仁和医院", search.text.toString())
    }
}
