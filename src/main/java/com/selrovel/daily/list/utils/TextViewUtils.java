/*
 * Looks up the Din font from the typeface cache. applyNumberStyle sets it as the typeface of the
 * whole view, and applyStyle wraps each run of digits in a TypefaceSpan. applyTextStyle,
 * applyOtherStyle and format only call applyStyle. When the font is not found in the cache, no
 * method changes anything.
 */
package com.selrovel.daily.list.utils;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.TypefaceSpan;
import android.widget.TextView;

import androidx.core.graphics.TypefaceCompat;

import com.selrovel.daily.list.R;

/**
 * Gives the digits of a list cell's texts (counts, durations, times) the Din number font.
 */
public final class TextViewUtils {

    private TextViewUtils() {
    }

    private static Typeface din(TextView textView) {
        // This only reads the cache and loads nothing, so it can return null if the font has not
        // been loaded.
        return TypefaceCompat.findFromCache(textView.getResources(), R.font.din_medium, Typeface.NORMAL);
    }

    /**
     * The whole text in Din (a text that is a number).
     */
    public static void applyNumberStyle(TextView textView) {
        if (textView == null) return;
        Typeface din = din(textView);
        if (din != null) textView.setTypeface(din);
    }

    /**
     * Each run of digits in the current text in Din.
     */
    public static void applyStyle(TextView textView) {
        if (textView == null || TextUtils.isEmpty(textView.getText())) return;
        Typeface din = din(textView);
        if (din == null) return;
        CharSequence text = textView.getText();
        SpannableString span = new SpannableString(text);
        int i = 0;
        // For a text such as "12 comments, 3:05" the runs "12", "3" and "05" each get their own
        // span, and the other characters stay in the view's font.
        while (i < text.length()) {
            if (Character.isDigit(text.charAt(i))) {
                int start = i;
                while (i < text.length() && Character.isDigit(text.charAt(i))) i++;
                span.setSpan(new TypefaceSpan(din), start, i, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                i++;
            }
        }
        // The view's text is replaced by a spannable copy, so calling this again on the same view
        // stacks a new span over each run.
        textView.setText(span);
    }

    public static void applyTextStyle(TextView textView) {
        applyStyle(textView);
    }

    public static void applyOtherStyle(TextView textView) {
        applyStyle(textView);
    }

    public static void format(TextView textView) {
        applyStyle(textView);
    }
}
