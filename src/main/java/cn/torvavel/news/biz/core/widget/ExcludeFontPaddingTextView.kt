/*
 * Shows text without font padding by wrapping every text it is given in a SpannableStringBuilder
 * whose LineHeightSpan pulls each line's ascent and descent in toward the measured glyph bounds.
 * setText sends all text through getCustomText, which measures the bounds once and attaches the
 * span. Android then calls chooseHeight while it lays out the lines.
 */
package cn.torvavel.news.biz.core.widget

import android.content.Context
import android.graphics.Paint
import android.graphics.Rect
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.LineHeightSpan
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import kotlin.math.abs

public class ExcludeFontPaddingTextView : AppCompatTextView {

    constructor(context: Context) : super(context) {
        includeFontPadding = false
    }

    private fun getCustomText(text: CharSequence?): SpannableStringBuilder? {
        if (text == null) return null
        val textBounds = Rect()
        // The bounds cover the whole text as one run, so every line gets the same adjustment,
        // based on the glyphs of all lines together.
        paint.getTextBounds(text.toString(), 0, text.length, textBounds)
        val sb = SpannableStringBuilder(text)
        sb.setSpan(object : LineHeightSpan {
            override fun chooseHeight(sequence: CharSequence, start: Int, end: Int, spanstartv: Int,
                lineHeight: Int, fm: Paint.FontMetricsInt) {
                val fmHeight = fm.descent - fm.ascent
                val textSize = textSize.toInt()
                val needHeight = textBounds.bottom - textBounds.top
                val needcenterlineHeight = Math.max(textSize, needHeight)
                val topGap = abs(fm.ascent - textBounds.top)
                val bottomGap = fm.descent - textBounds.bottom
                val minGap = Math.min(topGap, bottomGap)
                // Half of the surplus font height is removed from each side. Example: ascent -40,
                // descent 10, textSize 36 and bounds -30..5 give a needed height of 36, change 7,
                // topGap 10 and bottomGap 5. Since 7 is not below 5, the else branch pins descent
                // to 5 and sets ascent to -31.
                val changeHeight = (fmHeight - needcenterlineHeight) / 2
                if (changeHeight < minGap) {
                    fm.ascent += changeHeight
                    fm.descent -= changeHeight
                } else {
                    if (topGap < bottomGap) {
                        fm.ascent = textBounds.top
                        fm.descent = needcenterlineHeight + fm.ascent
                    } else {
                        fm.descent = textBounds.bottom
                        fm.ascent = fm.descent - needcenterlineHeight
                    }
                }
            }

        }, 0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return sb
    }

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        super.setText(getCustomText(text), type)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        includeFontPadding = false
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        includeFontPadding = false
    }
}
