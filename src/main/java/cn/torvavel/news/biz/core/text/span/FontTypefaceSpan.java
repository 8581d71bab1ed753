package cn.torvavel.news.biz.core.text.span;

import android.graphics.Typeface;

import androidx.annotation.NonNull;

/**
 * The font span of the list's meta line (the like count in the title font).
 */
public class FontTypefaceSpan extends CustomTypefaceSpan {

    public FontTypefaceSpan(@NonNull Typeface typeface) {
        super(typeface);
    }
}
