/*
 * A toolbar that inflates toolbar_custom into itself and configures it from XML. The constructor
 * reads a title and a transparent flag and sizes the bar spacer to the system status-bar height.
 * It also keeps references to the title view, inner toolbar and back button. When the flag is set,
 * the title turns black and the back arrow switches to its black icon. Callers change the title
 * later through setToolbarTitle or the exposed text view.
 */
package com.jalvenia.ght.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.jalvenia.ght.R

class CustomToolbar : Toolbar {
   private var titleTextView: TextView? = null

    var toolbar: Toolbar? = null
        private set
    var backBtn: View? = null
        private set

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.CustomToolbar)
        // Index 1 is the title and index 0 the transparent flag in the CustomToolbar styleable.
        // Both are read before recycle, after which the array must not be used.
        val title = array.getString(1)
        val isTransparent = array.getBoolean(0, false)
        array.recycle()
        Toolbar.inflate(context, R.layout.toolbar_custom, this)
        val bar = findViewById<View>(R.id.bar)
        // Giving the bar view the status-bar height keeps the title row below the system status
        // bar.
        setHeight(bar)
        titleTextView = findViewById(R.id.title)
        toolbar = findViewById(R.id.toolbar)
        backBtn = findViewById<View>(R.id.fragment_web_back)
        val backImageView = findViewById<ImageView>(R.id.back_iv)
        if (isTransparent) {
            titleTextView?.setTextColor(resources.getColor(R.color.text_black_color))
            backImageView.setImageResource(R.mipmap.black_back)

        }
        titleTextView?.text = title
    }


    /**
     * 获取Toolbar标题控件
     */
    fun getToolbarTextView(): TextView? {
        return titleTextView
    }

    /**
     * 设置Toolbar标题
     */
    fun setToolbarTitle(title: String) {
        titleTextView?.text = title
    }


    fun setHeight(statusBar: View) {
        //将这个view的高设置为statusbar的高度
        val linearParams = statusBar.layoutParams
        // The view's existing layout params are changed and reassigned, so that the new height
        // takes effect.
        linearParams.height = statusBarHeight
        statusBar.layoutParams = linearParams
    }

    //获取状态栏的高
    private val statusBarHeight: Int
        get() {
            // The framework's status_bar_height dimen is looked up by name, so the height follows
            // the device.
            val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
            return resources.getDimensionPixelSize(resourceId)
        }
}
