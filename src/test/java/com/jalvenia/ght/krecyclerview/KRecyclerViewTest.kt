/*
 * Runs KRecyclerView inside a bare Activity with one view-holder creator that binds each String
 * into a plain TextView. Each test builds a fresh list, feeds batches through finishLoadMore, and
 * checks the order of header, rows and footer. Idling the main looper lets RecyclerView lay out
 * its children before they are read.
 */
package com.jalvenia.ght.krecyclerview

import android.app.Activity
import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jalvenia.ght.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The list under the disease wiki and disease detail, whose header answer may come after the rows,
 * and under a hospital's doctors, whose related doctors are footer rows after the last page.
 */
@RunWith(RobolectricTestRunner::class)
class KRecyclerViewTest {
    /**
     * The same creator serves as the header creator in setHeader. A null item is bound as
     * "header", which is the text the first test expects at the top.
     */
    private val rows = object : KAdapter.OnCreateViewHolder<String> {
        override fun getMyViewHolder(parent: ViewGroup) = object : RecyclerView.ViewHolder(TextView(parent.context)) {}
        override fun onBindMyViewHolder(position: Int, holder: RecyclerView.ViewHolder, t: String?) {
            (holder.itemView as TextView).text = t ?: "header"
        }
    }

    /**
     * init receives the shared creator, 10 and two empty lambdas, so no load callback does
     * anything in these tests.
     */
    private fun list(): KRecyclerView<String> {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        return KRecyclerView<String>(activity).also { activity.setContentView(it); it.init(rows, 10, {}, {}) }
    }

    @Test
    fun headerSetAfterTheRowsKeepsEveryRowAndShowsAtTheTop() {
        val list = list()
        // more rows than the screen holds
        list.finishLoadMore(listOf("白内障", "肺炎", "冠心病") + (4..60).map { "疾病$it" })
        // Laying out the rows first means the header is added to a list that is already shown.
        shadowOf(Looper.getMainLooper()).idle()
        list.setHeader(rows)
        shadowOf(Looper.getMainLooper()).idle()
        val view = list.findViewById<RecyclerView>(R.id.recycler_view)
        val shown = (0 until view.childCount).mapNotNull { (view.getChildAt(it) as? TextView)?.text?.toString() }
        assertEquals(listOf("header", "白内障", "肺炎", "冠心病"), shown.take(4))
        // 60 rows plus the one header give 61.
        assertEquals(61, view.adapter!!.itemCount)
    }

    @Test
    fun footerRowsFollowTheLastPageOnce() {
        val list = list()
        list.setFooter(listOf("相关医生"))
        list.finishLoadMore(listOf("白内障"))
        // the end answered again without a batch, as a refresh that brings none
        list.finishLoadMore(null)
        assertEquals(listOf("白内障", "相关医生"), list.getData())
    }
}
