/*
 * Lays out a RecyclerView list as an optional header row at position 0, then the data rows, then
 * an optional footer row at the end. getItemCount and getItemViewType work out the layout from the
 * two flags. onCreateViewHolder picks a holder by view type: 0 is a row, 1 the footer, 2 the
 * header. onBindViewHolder turns adapter positions back into data indices before passing rows to
 * the caller's OnCreateViewHolder. The data list is held by reference, so its owner edits it and
 * then notifies.
 */
package com.jalvenia.ght.krecyclerview

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jalvenia.ght.R

class KAdapter<T>(
    val context: Context,
    val data: ArrayList<T>,
    val onCreateViewHolder: OnCreateViewHolder<T>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var isNeedFooter = false
    /**
     * Public so callers can map positions. Only setHeader turns it on, and it then stays on.
     */
    var isNeedHeader = false
    private lateinit var onCreateHeader: OnCreateViewHolder<T>
    private var footerText = "已加载所有内容"

    fun setHeader(onCreateHeader: OnCreateViewHolder<T>) {
        this.onCreateHeader = onCreateHeader
        // Read before the flag is set, so a first header is reported as an insertion and a
        // replaced header only redraws row 0.
        val added = !isNeedHeader
        isNeedHeader = true
        if (added) notifyItemInserted(0) else notifyItemChanged(0)
    }

    fun setIsNeedFooter(isNeed: Boolean) {
        isNeedFooter = isNeed
    }

    fun getIsNeedFooter(): Boolean {
        return isNeedFooter
    }

    fun setFooterText(text: String) {
        footerText = text
        // The footer is always the last adapter position. With no footer shown, no row displays
        // this text, so no notify is needed.
        if (isNeedFooter) notifyItemChanged(itemCount - 1)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> {
                val inflate = LayoutInflater.from(context)
                    .inflate(R.layout.item_view_bottom_order_dialog_fragment_tail, parent, false)
                MyFooterViewHolder(inflate)
            }
            2 -> {
                onCreateHeader.getMyViewHolder(parent)
            }
            else -> {
                onCreateViewHolder.getMyViewHolder(parent)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The header is checked first, so with a header and a footer but no data, position 0 is
        // the header and position 1 the footer.
        return if (isNeedHeader && position == 0) {
            2
        } else if (isNeedFooter && position == itemCount - 1) {
            1
        } else {
            0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder.itemViewType == 0) {
            // The header takes adapter position 0, so with a header, adapter position 3 is data
            // index 2.
            val pos = if (isNeedHeader) {
                position - 1
            } else {
                position
            }
            onCreateViewHolder.onBindMyViewHolder(pos, holder, data[pos])
        }
        if (holder is KAdapter<*>.MyFooterViewHolder) holder.tv.text = footerText
        if (holder.itemViewType == 2) {
            // The header gets its raw adapter position and a null item.
            onCreateHeader.onBindMyViewHolder(position, holder, null)
        }
    }

    /**
     * Example: 3 rows with a header and a footer give 5 items: header at 0, rows at 1 to 3, footer
     * at 4.
     */
    override fun getItemCount(): Int {
        return if (isNeedHeader) {
            if (isNeedFooter) {
                data.size + 2
            } else {
                data.size+1
            }
        } else {
            if (isNeedFooter) {
                data.size + 1
            } else {
                data.size
            }
        }
    }

    inner class MyFooterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tv: TextView

        init {
            tv = itemView.findViewById(R.id.text)
            // Set again on every bind, so a later setFooterText reaches this holder too.
            tv.text = footerText
        }
    }

    interface OnCreateViewHolder<T> {
        fun getMyViewHolder(parent: ViewGroup): RecyclerView.ViewHolder
        fun onBindMyViewHolder(position: Int, holder: RecyclerView.ViewHolder, t: T?)
    }
}
