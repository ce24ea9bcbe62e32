/*
 * A button whose layout and title come from XML attributes. The constructor reads a title and a
 * style string from the ConfirmButton styleable. It inflates confirm_btn_round_hollow for style
 * "2" and confirm_btn for "1" or any other value, then writes the title into the inflated title
 * view.
 */
package com.jalvenia.ght.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import com.jalvenia.ght.R

class ConfirmButton : FrameLayout {
    private val round = "1"
    private val hollow = "2"
    private var titleTextView: TextView? = null


    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ConfirmButton)
        // Indices 0 and 1 are positions in the ConfirmButton styleable. A missing title reads as
        // null, which leaves the text empty.
        val buttonTitle = typedArray.getString(0)
        val buttonStyle = typedArray.getString(1)
        typedArray.recycle()

        when {
            buttonStyle == round -> {
                inflate(context, R.layout.confirm_btn, this)
            }
            buttonStyle == hollow -> {
                inflate(context, R.layout.confirm_btn_round_hollow, this)
            }
            else -> {
                inflate(context, R.layout.confirm_btn, this)
            }
        }
        // Both layouts must contain a view with id title, since it is looked up after either one
        // is inflated.
        titleTextView = findViewById(R.id.title)
        titleTextView?.text = buttonTitle

    }
}
