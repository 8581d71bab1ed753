/*
 * Shortens any text longer than four characters to its first three plus "...", so "abcde" shows as
 * "abc..." while "abcd" stays whole; null and shorter text pass through unchanged.
 */
package com.selrovel.daily.news.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 超过4个字时截取前3个字并追加省略号
 */
public class ItemText extends AppCompatTextView {
    public ItemText(Context context) {
        this(context, null);
    }

    public ItemText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if(text != null && text.length()>4){
            // toString drops any spans in the shortened text.
            text = text.subSequence(0,3).toString().concat("...");
        }
        super.setText(text, type);
    }
}
