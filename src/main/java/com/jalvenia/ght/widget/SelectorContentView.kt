/*
 * Lays out string options as a grid of four equal-width cells per row and tracks one picked index.
 * init rebuilds the rows from the titles, pads the last row with invisible cells, and wires each
 * cell's click to selected followed by the OnItemClicked callback. selected records the index and,
 * when highlighting is enabled, recolors every cell so only the picked one looks active. Call init
 * before relying on selection; selectedContent reads the stored index and titles.
 */
package com.jalvenia.ght.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.jalvenia.ght.R
import www.linwg.org.lib.LCardView

/**
 * 可选择内容View
 */
class SelectorContentView : LinearLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    /**
     * Holds every inflated cell, including invisible padding ones, in index order, so list
     * position equals the option index used by selected.
     */
    private val btnArray = ArrayList<View>()

    //选择的下标索引
    private var pickedIndex = 0

    //选项
    private val titles = ArrayList<String>()

    /**
     * When false, selected only stores the index and leaves colors unchanged.
     */
    private var isNeedSelected = true

    private var onItemClicked: OnItemClicked? = null

    /**
     * A negative index stands for no choice and pairs with an empty title, as does an index with no
     * title (before init, or with no titles).
     */
    fun selectedContent(): Pair<Int, String> {
        return pickedIndex to titles.getOrElse(pickedIndex) { "" }
    }

    /**
     * 是否需要选中后的颜色变化
     */
    fun isNeedSelected(isNeedSelected: Boolean) {
        this.isNeedSelected = isNeedSelected
    }

    fun setOnItemClickListener(onItemClicked: OnItemClicked) {
        this.onItemClicked = onItemClicked
    }

    /**
     * @param selectedIndex 初始选中下标
     */
    fun init(context: Context?, selectedIndex: Int, titles: ArrayList<String>) {
        // Clearing views, titles and cells first lets init be called again without duplicating
        // rows.
        this.removeAllViews()
        this.titles.clear()
        this.btnArray.clear()
        this.titles.addAll(titles)
        // Row count rounds up: 9 titles give 9/4 = 2.25, so 3 rows and 12 cells, the last three
        // invisible.
        val hangs = Math.ceil((titles.size / 4f).toDouble()).toInt()
        if (hangs > 0) {
            for (hang in 0 until hangs) {
                val hangLay = LinearLayout(context)
                hangLay.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                hangLay.orientation = HORIZONTAL

                for (item in 0..3) {
                    val view = LayoutInflater.from(context).inflate(R.layout.item_text_selector, null)
                    val layoutParams = LayoutParams(0, LayoutParams.MATCH_PARENT)
                    layoutParams.weight = 1f
                    // Falls back to 10 raw pixels when no context is given.
                    layoutParams.topMargin = context?.resources?.getDimensionPixelSize(R.dimen.dp_10) ?: 10
                    view.layoutParams = layoutParams

                    // Option index across rows, e.g. row 1, column 2 gives 6.
                    val realItem = hang * 4 + item
                    val textV = view.findViewById<TextView>(R.id.tv)
                    textV.text = if (realItem < titles.size) titles[realItem] else ""

                    view.id = View.generateViewId()
                    view.setOnClickListener {
                        selected(realItem)
                        onItemClicked?.onItemClicked(realItem)
                    }

                    btnArray.add(view)

                    // INVISIBLE rather than GONE keeps the padding cell's width so the row's cells
                    // stay aligned with full rows.
                    if (realItem >= titles.size) {
                        view.visibility = View.INVISIBLE
                    } else {
                        view.visibility = View.VISIBLE
                    }

                    hangLay.addView(view)
                }

                this.addView(hangLay)
            }
        }
        // An index outside the cells highlights none but is still stored.
        selected(selectedIndex)
    }

    fun selected(position: Int) {
        this.pickedIndex = position
        if (isNeedSelected) {
            btnArray.forEachIndexed { index, view ->
                if (position == index) {
                    view.findViewById<LCardView>(R.id.lcard).setCardBackgroundColor(resources.getColor(R.color.item_text_color))
                    view.findViewById<TextView>(R.id.tv).setTextColor(resources.getColor(R.color.main_color))
                } else {
                    view.findViewById<LCardView>(R.id.lcard).setCardBackgroundColor(resources.getColor(R.color.item_gray_color))
                    view.findViewById<TextView>(R.id.tv).setTextColor(resources.getColor(R.color.text_hint_color))
                }
            }
        }
    }

    /**
     * 可选择的Item信息
     */
    interface SelectableItem {
        fun getId(): String
        fun getName(): String
    }

    /**
     * 选择了Item回调
     */
    interface OnItemClicked {
        fun onItemClicked(position: Int)
    }

}
