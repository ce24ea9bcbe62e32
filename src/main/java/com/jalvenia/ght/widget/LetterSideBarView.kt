/*
 * A vertical letter index bar. setLetters stores label and position pairs, and onMeasure sizes the
 * width to the widest label. onDraw and onTouchEvent both take their geometry from cellHeight and
 * top, so a touch maps to the letter drawn under it. touchedIndex links drawing and touch: a touch
 * sets it and highlights that letter, lifting or cancelling clears it, and the listener hears each
 * newly touched letter's paired position once.
 */
package com.jalvenia.ght.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import com.jalvenia.ght.R

/**
 * Draws the letters one under another, centred in the view. Touching or sliding over a letter
 * reports the position paired with it.
 */
class LetterSideBarView : View {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    /**
     * Kept in display order, so an index here is the cell number from the top; the Int of each
     * pair is only handed to the listener.
     */
    private val letters = ArrayList<Pair<String, Int>>()
    private var onSelectedListener: OnSelectedListener? = null
    // -1 while no letter is touched.
    private var touchedIndex = -1
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12f, resources.displayMetrics)
        textAlign = Paint.Align.CENTER
    }
    // Each letter gets at most this much height, so a short list stays together in the middle.
    private val maxCellHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, resources.displayMetrics)

    interface OnSelectedListener {
        fun onSelected(position: Int)
    }

    fun setOnSelectedListener(onSelectedListener: OnSelectedListener) {
        this.onSelectedListener = onSelectedListener
    }

    /**
     * Each pair is the letter shown and the position reported when it is touched.
     */
    fun setLetters(letters: List<Pair<String, Int>>) {
        this.letters.clear()
        this.letters.addAll(letters)
        // The old highlighted index may not exist in the new list, so the highlight is dropped
        // along with the letters.
        touchedIndex = -1
        invalidate()
    }

    private fun cellHeight(): Float {
        val content = height - paddingTop - paddingBottom
        // For example, 300 px of content and 26 letters gives about 11.5 px each, while 5 letters
        // would give 60 px, so the 20 dp cap applies instead. An empty list yields 0.
        return if (letters.isEmpty()) 0f else minOf(content.toFloat() / letters.size, maxCellHeight)
    }

    // Top of the first letter's cell.
    private fun top(): Float {
        val content = height - paddingTop - paddingBottom
        // Half of the unused height goes above the letters: with 400 px of content, 20 px cells
        // and 5 letters, 300 px are left and the first cell starts 150 px below paddingTop.
        return paddingTop + (content - cellHeight() * letters.size) / 2
    }

    /**
     * A wrap_content width is as wide as the widest letter plus the padding, not the parent.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The wide glyph W sets a lower bound, so the bar keeps a usable width even with no
        // letters or only narrow ones.
        val textWidth = maxOf(paint.measureText("W"), letters.maxOfOrNull { paint.measureText(it.first) } ?: 0f)
        val width = textWidth.toInt() + paddingLeft + paddingRight
        // Only the width depends on the letters; the height always follows the parent's spec.
        setMeasuredDimension(
            resolveSize(width, widthMeasureSpec),
            getDefaultSize(suggestedMinimumHeight, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cell = cellHeight()
        val top = top()
        // This is the horizontal centre of the content area; with textAlign CENTER, drawText
        // centres each label on it.
        val x = paddingLeft + (width - paddingLeft - paddingRight) / 2f
        val metrics = paint.fontMetrics
        // Only the cell at touchedIndex gets main_color, so while touchedIndex is -1 every letter
        // is drawn in text_gray_color.
        letters.forEachIndexed { index, pair ->
            paint.color = resources.getColor(if (index == touchedIndex) R.color.main_color else R.color.text_gray_color)
            // Baseline that centres the glyphs vertically in the cell.
            val baseline = top + cell * index + cell / 2 - (metrics.ascent + metrics.descent) / 2
            canvas.drawText(pair.first, x, baseline, paint)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (letters.isEmpty()) return false
        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                // With top() at 150 and 20 px cells, a touch at y 175 gives (175 - 150) / 20 =
                // 1.25, which truncates to index 1. A touch at y 100 gives -2.5, which becomes 0.
                val cell = cellHeight()
                // Touches above or below the letters pick the first or last one.
                val index = ((event.y - top()) / cell).toInt().coerceIn(0, letters.size - 1)
                // Reported once per letter, not on every move inside it.
                if (index != touchedIndex) {
                    touchedIndex = index
                    invalidate()
                    onSelectedListener?.onSelected(letters[index].second)
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Lifting only clears the highlight and reports nothing, so the listener keeps the
                // last position it was given.
                touchedIndex = -1
                invalidate()
            }
        }
        // Returning true for the whole gesture keeps MOVE and UP events coming here after DOWN.
        return true
    }
}
