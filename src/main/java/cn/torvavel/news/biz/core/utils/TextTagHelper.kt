/*
 * Shows a nickname followed by a tag in a TextView. When both do not fit on one line, the nickname
 * is shortened with an ellipsis, and the tag is drawn with a rounded span.
 */
package cn.torvavel.news.biz.core.utils

import android.text.Layout
import android.text.SpannableString
import android.text.Spanned
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils
import android.widget.TextView
import cn.torvavel.news.biz.core.DisplayConfig
import cn.torvavel.news.biz.core.R
import cn.torvavel.news.biz.core.span.RoundedTextSpan

/**
 * 昵称末尾标签处理
 */
object TextTagHelper {

    /**
     * Returns the offset where the first line ends at boxWidth, which is how many characters fit
     * on one line; empty text gives 0.
     */
    private fun getLineMaxNumber(text: String?, paint: TextPaint, boxWidth: Int): Int {
        return if (TextUtils.isEmpty(text)) 0 else {
            val staticLayout = StaticLayout(
                text, paint, boxWidth,
                Layout.Alignment.ALIGN_NORMAL,
                1f, 0f, false
            )
            staticLayout.getLineEnd(0)
        }
    }

    /**
     * @param nickName   昵称
     * @param tag        标签
     * @param textView   装载容器
     */
    fun showNickNameWithTags(nickName: String, tag: String, textView: TextView) {
        // Posted so that measuredWidth is read on a later UI-thread pass, not during this call.
        textView.post {
            val tagsString = tag
            val origin = "$nickName $tagsString"
            var showName = ""
            // 判断指定字号大小的满长长度
            val textWidth = textView.paint.measureText(origin)
            // 宽度满溢
            if (textWidth > textView.measuredWidth) {
                // Reserves the space, "..." and the tag. For example, if 20 characters fit and the
                // tag is VIP, the limit is 20 - 7 = 13, so a 16-character nickname becomes 13
                // characters plus "...".
                val maxLineWords = getLineMaxNumber(origin, textView.paint, textView.measuredWidth) - (4 + tagsString.length)
                if (maxLineWords > 0 && nickName.length > maxLineWords) {
                    showName = "${nickName.substring(0, maxLineWords)}..."
                }
            }
            // Also covers a non-positive limit, where the full nickname is kept.
            if (TextUtils.isEmpty(showName)) {
                showName = nickName
            }

            val showString = StringBuffer().apply {
                append(showName).append(" ").append(tagsString)
            }.toString()
            val builder = SpannableString(showString)
            // The span starts after the space and runs to the end of the string, so only the tag
            // is styled.
            builder.setSpan(
                RoundedTextSpan(
                    textView.context,
                    R.color._d12324,
                    4f,
                    1f,
                    4f,
                    1f,
                    0f,
                    0f,
                    DisplayConfig.getInstance().getDensity() * 9f,
                    R.color._ffffff,
                    true
                ),
                showName.length + 1,
                showName.length + tagsString.length + 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            textView.text = builder
        }
    }
}
