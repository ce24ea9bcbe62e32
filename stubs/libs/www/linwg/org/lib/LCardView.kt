// A small stand-in for the LCardView library (www.linwg.org.lib), written for this app, with only
// the members the app calls: a FrameLayout usable from layout XML, with setCardBackgroundColor.
// It draws a rounded rectangle of the card colour (white unless set) and clips its children to it;
// no shadow. From XML it reads app:cornerRadius (dimension) and app:cardBackgroundColor (colour),
// attributes that the material/cardview resources already declare; an android:background given
// in XML is kept unless a card colour is set.
package www.linwg.org.lib

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.FrameLayout

class LCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var cornerRadius = 0f
    private var cardColor = Color.WHITE

    init {
        var colorGiven = false
        if (attrs != null) {
            val radiusAttr = resources.getIdentifier("cornerRadius", "attr", context.packageName)
            val colorAttr = resources.getIdentifier("cardBackgroundColor", "attr", context.packageName)
            if (radiusAttr != 0) {
                val a = context.obtainStyledAttributes(attrs, intArrayOf(radiusAttr))
                cornerRadius = a.getDimension(0, 0f)
                a.recycle()
            }
            if (colorAttr != 0) {
                val a = context.obtainStyledAttributes(attrs, intArrayOf(colorAttr))
                colorGiven = a.hasValue(0)
                cardColor = a.getColor(0, cardColor)
                a.recycle()
            }
        }
        if (colorGiven || background == null) applyCard()
    }

    fun setCardBackgroundColor(color: Int) {
        cardColor = color
        applyCard()
    }

    private fun applyCard() {
        background = GradientDrawable().apply {
            setColor(cardColor)
            cornerRadius = this@LCardView.cornerRadius
        }
        clipToOutline = cornerRadius > 0f
    }
}
