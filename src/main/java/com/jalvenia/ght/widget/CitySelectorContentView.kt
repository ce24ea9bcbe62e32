/*
 * A row of selectable text chips. init rebuilds the content from a title list, inflating one
 * item_text_selector view per title into a WordWrapView and recording it in btnArray. It then
 * selects the starting index. A click calls selected, which stores pickedIndex and, when
 * isNeedSelected is true, recolors the chips so only the picked one is highlighted; the optional
 * listener is told afterwards. selectedContent reads back the index and its title. Call init
 * before selected, since selected only recolors views already in btnArray.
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

class CitySelectorContentView : LinearLayout {

    /**
     * When false, selected still records pickedIndex but leaves all chip colors unchanged.
     */
    private var isNeedSelected: Boolean = true
    private var pickedIndex = 0
    private var onItemClicked: OnItemClicked? = null
    private val btnArray = ArrayList<View>()
    private val titles = ArrayList<String>()


    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)


    interface SelectableItem {
        val id: String
        val name: String
    }

    /**
     * A negative index gives an empty title, so -1 can stand for no pick; so does an index with no
     * title.
     */
    fun selectedContent(): Pair<Int, String> {
        return Pair(pickedIndex, titles.getOrElse(pickedIndex) { "" })
    }

    fun isNeedSelected(isNeedSelected: Boolean) {
        this.isNeedSelected = isNeedSelected
    }

    fun setOnItemClickListener(onItemClicked: OnItemClicked) {
        this.onItemClicked = onItemClicked
    }

    interface OnItemClicked {
        fun onItemClicked(position: Int)
    }


    fun init(context: Context?, selectedIndex: Int, titles: ArrayList<String>) {
        // Clearing views, titles and btnArray first lets init run again without leaving chips from
        // the previous list.
        removeAllViews()
        this.titles.clear()
        btnArray.clear()

        this.titles.addAll(titles)
        val wordWrapView = WordWrapView(context)

        titles.forEachIndexed { index, _ ->
            val inflate = LayoutInflater.from(context).inflate(R.layout.item_text_selector, null)
            // Zero width with weight 1 shares the row equally, at full height.
            val layoutParams = LayoutParams(0, LayoutParams.MATCH_PARENT)
            layoutParams.weight = 1F
            // Falls back to 10 pixels when no context is given.
            layoutParams.topMargin = if (context != null) context.getResources()?.getDimensionPixelSize(R.dimen.dp_10) ?: 10 else 10
            inflate.layoutParams = layoutParams
            // index runs over titles, so it is always below titles.size here and every chip gets
            // its own title.
            inflate.findViewById<TextView>(R.id.tv).text = if (index < titles.size) titles[index] else ""
            inflate.id = generateViewId()
            // The selection is applied before the listener runs, so a listener calling
            // selectedContent sees the new pick.
            inflate.setOnClickListener {
                selected(index)
                onItemClicked?.onItemClicked(index)
            }
            btnArray.add(inflate)
            if (index >= titles.size) {
                inflate.visibility = View.INVISIBLE
            } else {
                inflate.visibility = View.VISIBLE
            }
            wordWrapView.addView(inflate)
        }
        addView(wordWrapView)
        // An index outside 0 until titles.size is still stored as pickedIndex but highlights no
        // chip. For example, -1 leaves every chip gray.
        selected(selectedIndex)
    }


    /**
     * With three chips, selected(1) paints chip 1 main_color with white text, and chips 0 and 2
     * item_gray_color with hint-colored text.
     */
    fun selected(position: Int) {
        this.pickedIndex = position
        if (isNeedSelected) {
            btnArray.forEachIndexed { index, view ->
                if (position == index) {
                    view.findViewById<LCardView>(R.id.lcard).setCardBackgroundColor(resources.getColor(R.color.main_color))
                    view.findViewById<TextView>(R.id.tv).setTextColor(resources.getColor(R.color.white))
                } else {
                    view.findViewById<LCardView>(R.id.lcard).setCardBackgroundColor(resources.getColor(R.color.item_gray_color))
                    view.findViewById<TextView>(R.id.tv).setTextColor(resources.getColor(R.color.text_hint_color))
                }
            }
        }
    }


}
