/*
 * Draws section headers for a RecyclerView from a single reused binding. getItemOffsets reserves
 * marginTop, the header height and marginBottom above each section's first item. onDraw paints the
 * header into that gap beneath the items, and onDrawOver paints the current section's header on
 * top of them. Every draw calls bindHeader first, because the one view holds whichever title was
 * bound last.
 */
package com.jalvenia.ght.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.jalvenia.ght.databinding.ItemDiseaseHeaderDecorationBinding

/**
 * Draws item_disease_header_decoration with the section title above the first item of each
 * section, and keeps the current section's header pinned at the top of the list; the next
 * section's header pushes it up. data is read by adapter position, so it must line up with the
 * adapter (including a header row); rows with a blank title get no header. The four values are
 * the header's margins in pixels: left and right narrow it, top and bottom add space around it.
 */
class StickyHeaderItemDecoration(
    private val data: List<SectionData>,
    context: Context,
    private val marginLeft: Int,
    private val marginTop: Int,
    private val marginRight: Int,
    private val marginBottom: Int
) : RecyclerView.ItemDecoration() {

    private val inflater = LayoutInflater.from(context)
    // One header view, rebound and drawn for every header. It is inflated against the list on
    // first use, so the height in its layout applies.
    private var header: ItemDiseaseHeaderDecorationBinding? = null

    private fun titleAt(position: Int): String {
        // A position beyond data, or one whose title is null, counts as blank, so it neither
        // starts a section nor pins a header.
        return data.getOrNull(position)?.sectionTitle ?: ""
    }

    private fun isSectionStart(position: Int): Boolean {
        val title = titleAt(position)
        // Titles A, A, B give section starts at positions 0 and 2 only. A blank row never starts a
        // section, and a titled row right after a blank one does.
        return title.isNotBlank() && (position == 0 || titleAt(position - 1) != title)
    }

    /**
     * Binds and lays out the header for the list's width; returns its height.
     */
    private fun bindHeader(parent: RecyclerView, title: String): Int {
        // Inflating with the list as parent but not attached gives the header the layout params of
        // its layout root while keeping it out of the list's children.
        val root = (header ?: ItemDiseaseHeaderDecorationBinding.inflate(inflater, parent, false).also { header = it })
            .also { it.letter.text = title }.root
        // A 1080 px list with no padding and side margins of 16 each gives 1048. A negative result
        // is clamped to 0 in the spec below.
        val width = parent.width - parent.paddingLeft - parent.paddingRight - marginLeft - marginRight
        // A fixed height in the layout is measured exactly. match_parent and wrap_content are
        // negative, and absent params give -1; all of these measure unbounded so the header takes
        // its content height.
        val height = root.layoutParams?.height ?: -1
        root.measure(
            View.MeasureSpec.makeMeasureSpec(width.coerceAtLeast(0), View.MeasureSpec.EXACTLY),
            if (height >= 0) View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
            else View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        // The header is never attached to a window, so it has to be laid out by hand for draw to
        // place its children.
        root.layout(0, 0, root.measuredWidth, root.measuredHeight)
        return root.measuredHeight
    }

    private fun drawHeader(canvas: Canvas, parent: RecyclerView, top: Float) {
        val root = header?.root ?: return
        // save and restore keep the translation from affecting whatever draws on this canvas
        // afterwards.
        canvas.save()
        canvas.translate((parent.paddingLeft + marginLeft).toFloat(), top)
        root.draw(canvas)
        canvas.restore()
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position != RecyclerView.NO_POSITION && isSectionStart(position)) {
            outRect.top = marginTop + bindHeader(parent, titleAt(position)) + marginBottom
        }
    }

    /**
     * Headers in the space that getItemOffsets left above each section's first item.
     */
    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION || !isSectionStart(position)) continue
            val height = bindHeader(parent, titleAt(position))
            // With child.top 200, marginBottom 8 and a 40 px header, the header spans 152 to 192.
            // That leaves marginBottom below it and, with marginTop 8, the gap's top 8 px above
            // it.
            drawHeader(canvas, parent, (child.top - marginBottom - height).toFloat())
        }
    }

    /**
     * The pinned header of the first visible row's section. Sections with a blank title, such as
     * the header row, pin nothing.
     */
    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Child 0 is the topmost laid-out row and may be partly scrolled off; its section is the
        // one pinned.
        val first = parent.getChildAt(0) ?: return
        val position = parent.getChildAdapterPosition(first)
        if (position == RecyclerView.NO_POSITION) return
        val title = titleAt(position)
        if (title.isBlank()) return
        val height = bindHeader(parent, title)
        var top = (parent.paddingTop + marginTop).toFloat()
        // The next section's header, once it reaches the pinned one, pushes it up.
        for (i in 1 until parent.childCount) {
            val child = parent.getChildAt(i)
            val next = parent.getChildAdapterPosition(child)
            if (next == RecyclerView.NO_POSITION || !isSectionStart(next)) continue
            // This is the top of the next section's gap as getItemOffsets reserved it, which is
            // where its header's marginTop begins.
            val nextTop = (child.top - marginBottom - height - marginTop).toFloat()
            // With paddingTop 0, margins of 8 and a 40 px header, the pinned top is 8. A
            // next-section child at y 90 gives nextTop 34, which is below 8 + 40 + 8 = 56, so the
            // pinned header moves to 34 - 48 = -14, partly above the list.
            if (nextTop < top + height + marginBottom) {
                top = nextTop - height - marginBottom
            }
            // Only the first section start after the top row can reach the pinned header, so the
            // loop stops there whether or not it pushed.
            break
        }
        drawHeader(canvas, parent, top)
    }
}
