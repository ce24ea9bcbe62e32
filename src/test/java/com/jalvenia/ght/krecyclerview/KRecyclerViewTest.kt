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

/** The list under the disease wiki and disease detail, whose header answer may come after the rows. */
@RunWith(RobolectricTestRunner::class)
class KRecyclerViewTest {

    @Test
    fun headerSetAfterTheRowsKeepsEveryRow() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val rows = object : KAdapter.OnCreateViewHolder<String> {
            override fun getMyViewHolder(parent: ViewGroup) = object : RecyclerView.ViewHolder(TextView(parent.context)) {}
            override fun onBindMyViewHolder(position: Int, holder: RecyclerView.ViewHolder, t: String?) {
                (holder.itemView as TextView).text = t ?: "header"
            }
        }
        val list = KRecyclerView<String>(activity).also { activity.setContentView(it) }
        list.init(rows, 10, {}, {})
        list.finishLoadMore(listOf("白内障", "肺炎", "冠心病"))
        shadowOf(Looper.getMainLooper()).idle()
        list.setHeader(rows)
        shadowOf(Looper.getMainLooper()).idle()
        val view = list.findViewById<RecyclerView>(R.id.recycler_view)
        val shown = (0 until view.childCount).mapNotNull { (view.getChildAt(it) as? TextView)?.text?.toString() }
        assertEquals(listOf("header", "白内障", "肺炎", "冠心病"), shown)
    }
}
