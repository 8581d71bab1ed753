/*
 * Caps displayed text at four characters: longer text keeps its first three and gains three dots,
 * so abcdef shows as abc... while abcd is shown as is. The check sits in setText(CharSequence,
 * BufferType), which TextView's other setText overloads route through.
 */
package cn.torvavel.news.biz.core.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class ItemText extends AppCompatTextView {

    public ItemText(Context context) {
        this(context, null);
    }

    /**
     * 文字超过4个时只保留前3个，多余用...代替
     */
    @Override
    public void setText(CharSequence text, BufferType type) {
        text = (text != null && text.length() > 4) ? text.subSequence(0, 3).toString().concat("...") : text;
        super.setText(text, type);
    }

    public ItemText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
