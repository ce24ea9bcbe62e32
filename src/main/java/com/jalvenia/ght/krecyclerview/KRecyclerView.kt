/*
 * Wraps a RecyclerView inside a SmartRefreshLayout in a FrameLayout, with empty, loading and error
 * views in the same layout, and drives page-by-page loading. init must run first. It creates the
 * KAdapter over this view's own data list, registers EmptyObserver, and wires pull-to-refresh and
 * load-more; both listeners set flag and currentPage before calling back. The caller then reports
 * each result through finishLoadMore(List), which replaces or appends rows and ends paging on a
 * short batch, or through finishLoadMore(Boolean) for loads with no rows. Until init runs, every
 * call that goes through adapter does nothing.
 */
package com.jalvenia.ght.krecyclerview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.jalvenia.ght.R
import com.jalvenia.ght.widget.MyLinearLayoutManager

class KRecyclerView<T> : FrameLayout {
    /**
     * The adapter shares this same list, so operateData, getData and finishLoadMore all work on
     * the rows it shows.
     */
    private val data: ArrayList<T> = ArrayList()
    /**
     * Extra rows that are appended once, after the last page has arrived.
     */
    private val footerData: ArrayList<T> = ArrayList()
    private var recyclerView: RecyclerView? = null
    private var smartRefreshLayout: SmartRefreshLayout? = null
    private var adapter: KAdapter<T>? = null
    /**
     * Set when a short or null batch ends paging.
     */
    private var isFoot = false
    /**
     * Tells whether footerData is already inside data. A refresh that clears data resets it.
     */
    private var isAdded = false

    constructor(context: Context) : super(context) {
        initViews()
        isNeedEmptyView = true
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initViews()
        isNeedEmptyView = true
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initViews()
        isNeedEmptyView = true
    }

    private var linearLayoutManager: MyLinearLayoutManager? = null

    interface GetDecoration {
        fun getName(pos: Int):String
    }

    /**
     * The page size: a batch shorter than this ends paging.
     */
    private var page = 0
    private fun initViews() {
        FrameLayout.inflate(context, R.layout.recycker_view_k, this)
        recyclerView = findViewById(R.id.recycler_view)
        smartRefreshLayout = findViewById(R.id.refresh_layout)
        emptyView = findViewById(R.id.empty_view)
        loadingView = findViewById(R.id.loading_view)
        errorView = findViewById(R.id.error_view)
        emptyIv = findViewById(R.id.empty_iv)
        emptyTv = findViewById(R.id.empty_tv)
        // Both gestures stay off until the refresh listener or a finishLoadMore call turns them
        // on.
        smartRefreshLayout?.setEnableLoadMore(false)
        smartRefreshLayout?.setEnableRefresh(false)
        // A zero change duration makes rows redraw without a change animation.
        recyclerView?.itemAnimator?.changeDuration = 0L
    }
    /**
     * Null until init has created the adapter.
     */
    @get:JvmName("getIsNeedFooter")
    val isNeedFooter: Boolean?
        get() = adapter?.getIsNeedFooter()

    fun addDecoration(decoration: RecyclerView.ItemDecoration) {
        recyclerView?.addItemDecoration(decoration)
    }

    fun removeRefresh() {
        smartRefreshLayout?.setEnableLoadMore(false)
        smartRefreshLayout?.setEnableRefresh(false)
    }

    fun setFooterText(text: String) {
        adapter?.setFooterText(text)
    }

    fun notifyItemChanged(position: Int) {
        adapter?.notifyItemChanged(position)
    }

    fun setHeader(onCreateViewHolder: KAdapter.OnCreateViewHolder<T>) {
        // A header answered after the rows is inserted above them; a list at its top scrolls to
        // show it.
        val atTop = linearLayoutManager?.findFirstVisibleItemPosition() == 0
        adapter?.setHeader(onCreateViewHolder)
        if (atTop) recyclerView?.scrollToPosition(0)
    }

    fun init(
        onCreateViewHolder: KAdapter.OnCreateViewHolder<T>,
        page: Int,
        onRefresh:(firstPage:String) -> Unit,
        onLoadMore:(page:String) -> Unit
    ) {
        linearLayoutManager = MyLinearLayoutManager(context, RecyclerView.VERTICAL, false)
        recyclerView?.layoutManager = linearLayoutManager
        adapter = KAdapter(context, data, onCreateViewHolder)
        this.page = page
        // Registered before the adapter is attached, so the first notifyDataSetChanged already
        // switches between the list and the empty view.
        adapter?.registerAdapterDataObserver(EmptyObserver())
        recyclerView?.adapter = adapter
        smartRefreshLayout?.setOnRefreshListener {
            errorView?.visibility = View.GONE
            emptyView?.visibility = View.GONE
            // flag 0 makes the next finishLoadMore replace the rows instead of appending to them.
            this.flag = 0
            this.currentPage = 1
            // The footer row is hidden while reloading, and a short batch in finishLoadMore shows
            // it again.
            adapter?.setIsNeedFooter(false)
            smartRefreshLayout?.setEnableLoadMore(true)
            onRefresh.invoke(currentPage.toString())
            try {
                recyclerView?.scrollToPosition(0)
            }catch (e:Exception){

            }

        }
        smartRefreshLayout?.setOnLoadMoreListener {
            // flag 1 means append. The page number goes up before the callback, so successive
            // loads ask for "2", "3" and so on.
            flag = 1
            currentPage++
            onLoadMore(currentPage.toString())
        }
    }
    /**
     * needRefresh 是否需要刷新列表
     * */
    fun operateData(needRefresh: Boolean, operator: (ArrayList<T>) -> Unit) {
        // operator edits the live list. Without needRefresh, the change stays off screen until the
        // next notify.
        operator(data)
        if (needRefresh) {
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Runs the refresh listener's steps without the pull gesture, so onRefresh receives "1".
     */
    fun autoRefresh(onRefresh:(firstPage:String) -> Unit) {
        errorView?.visibility = View.GONE
        emptyView?.visibility = View.GONE
        this.flag = 0
        this.currentPage = 1
        adapter?.setIsNeedFooter(false)
        smartRefreshLayout?.setEnableLoadMore(true)
        onRefresh.invoke(currentPage.toString())
        try {
            recyclerView?.scrollToPosition(0)
        }catch (e:Exception){

        }
    }

    /**
     * Returns the live list, with footer rows included once they have been appended.
     */
    fun getData():ArrayList<T>{
        return data
    }
    private var emptyView: View? = null
    private var loadingView: View? = null
    private var errorView: View? = null
    private var emptyIv: ImageView? = null
    private var emptyTv: TextView? = null
    private var isNeedEmptyView = false

    private var flag = 0
    private var currentPage = 1


    /**
     * Resets only the paging counters; the rows and the footer state stay as they are.
     */
    fun clear() {
        flag = 0
        currentPage = 1
    }

    fun finishLoadMore(kdata: List<T>?) {
        recyclerView?.invalidateItemDecorations()
        smartRefreshLayout?.setEnableLoadMore(true)
        smartRefreshLayout?.setEnableRefresh(true)
        // The footer is hidden first; only a short batch below turns it back on.
        adapter?.setIsNeedFooter(false)
        smartRefreshLayout?.finishLoadMore()
        smartRefreshLayout?.finishRefresh()
        // A null batch only marks the end: existing rows stay, footer rows are appended unless
        // they already are, and the footer row stays hidden.
        if (kdata == null) {
            isFoot = true
            if (footerData.isNotEmpty() && !isAdded) {
                isAdded = true
                data.addAll(footerData)
            }
            adapter?.notifyDataSetChanged()
            return
        }
        if (flag == 0) {
            data.clear()
            // The footer rows went with the rest.
            isAdded = false
        }
        data.addAll(kdata)
        // Example: with page 10, a batch of 7 is the last page, so footerData is appended once,
        // the footer row shows and load-more is turned off. A batch of exactly 10 keeps load-more
        // on.
        if (kdata.size < page) {
            isFoot = true
            if (footerData.isNotEmpty() && !isAdded) {
                isAdded = true
                data.addAll(footerData)
            }
            adapter?.setIsNeedFooter(true)
            smartRefreshLayout?.setEnableLoadMore(false)
        }
        adapter?.notifyDataSetChanged()
    }

    /**
     * Replaces the rows meant to follow the last page. If paging has already ended and they are
     * not yet appended, they go in now and the footer row shows.
     */
    fun setFooter(kdata: List<T>) {
        footerData.clear()
        footerData.addAll(kdata)
        if (!isAdded && isFoot) {
            isAdded = true
            data.addAll(footerData)
            adapter?.setIsNeedFooter(true)
            smartRefreshLayout?.setEnableLoadMore(false)
            adapter?.notifyDataSetChanged()
        }

    }

    fun needEmptyView(isNeedEmptyView:Boolean){
        this.isNeedEmptyView = isNeedEmptyView
    }

    fun setPosition(position: Int) {
        // Turns a row index into an adapter position. With a header, row 3 becomes position 4 and
        // is scrolled to the top.
        linearLayoutManager?.scrollToPositionWithOffset(if (adapter?.isNeedHeader == true) position + 1 else position, 0)
    }
    /**
     * Overload for a load with no rows to show. True shows the empty view when isNeedEmptyView is
     * set; false shows the error view. Either way load-more stops and only refresh stays on.
     */
    fun finishLoadMore(isEmpty:Boolean) {
        loadingView?.visibility = View.GONE
        if (isEmpty){
            errorView?.visibility = View.GONE
            if (isNeedEmptyView){
                emptyView?.visibility = View.VISIBLE
            }
        }else{
            errorView?.visibility = View.VISIBLE
            emptyView?.visibility = View.GONE
        }
        smartRefreshLayout?.setEnableLoadMore(false)
        smartRefreshLayout?.setEnableRefresh(true)
        smartRefreshLayout?.finishLoadMore()
        smartRefreshLayout?.finishRefresh()
        adapter?.setIsNeedFooter(false)
    }

    /**
     * Only onChanged is overridden, so this reacts only to notifyDataSetChanged. It switches
     * between the list and the empty view and always hides the loading view.
     */
    private inner class EmptyObserver : RecyclerView.AdapterDataObserver() {
        override fun onChanged() {
            val adapter = recyclerView?.adapter ?: return
            var isNeedFootCount = isNeedFooter ?: false
            val kAdapter = this@KRecyclerView.adapter
            if (kAdapter != null) {
                if (kAdapter.isNeedHeader) {
                    isNeedFootCount = false
                }
            }
            // Example: no header, footer on and no rows give itemCount 1, so the list is hidden
            // and the empty view shows if isNeedEmptyView is set.
            if (adapter.itemCount == if (isNeedFootCount) 1 else 0) {
                if (isNeedEmptyView){
                    emptyView?.visibility = View.VISIBLE
                }
                recyclerView?.visibility = View.GONE
                loadingView?.visibility = View.GONE
            } else {
                recyclerView?.visibility = View.VISIBLE
                emptyView?.visibility = View.GONE
                loadingView?.visibility = View.GONE
            }
        }
    }
}
