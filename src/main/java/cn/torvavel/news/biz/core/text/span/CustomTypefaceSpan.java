package cn.torvavel.news.biz.core.text.span;

import android.graphics.Typeface;
import android.text.style.TypefaceSpan;

import androidx.annotation.NonNull;

/**
 * Draws the spanned characters in the given font (a font resource rather than a family name).
 */
public class CustomTypefaceSpan extends TypefaceSpan {

    public CustomTypefaceSpan(@NonNull Typeface typeface) {
        super(typeface);
    }
}
