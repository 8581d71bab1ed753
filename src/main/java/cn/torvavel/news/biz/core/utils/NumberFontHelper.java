package cn.torvavel.news.biz.core.utils;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.core.graphics.TypefaceCompat;

import cn.torvavel.news.biz.core.R;
import android.text.style.TypefaceSpan;

public class NumberFontHelper {

    /**
     * 高亮匹配到的数字为 Din 字体
     */
    public static void highlightDigits(TextView textView) {
        // Every digit is joined into one string to tell whether the text holds any digit at all;
        // each separate run of digits, as in "共12条3", is then styled on its own.
        String t = textView.getText().toString();
        if (TextUtils.isEmpty(t)) return;
        String digits = "";
        // 拼接数字
        for (int i = 0; i < t.length(); i++) {
            if (t.charAt(i) >= '0' && t.charAt(i) <= '9') {
                digits += t.charAt(i);
            }
        }
        // 包含数字
        if (!"".equals(digits)) {
            // Every unbroken run of digits gets its own Din span.
            SpannableString spanString = new SpannableString(t);
            Typeface din = TypefaceCompat.findFromCache(textView.getResources(), R.font.din_medium, Typeface.NORMAL);
            int start = 0;
            while (start < t.length()) {
                if (t.charAt(start) < '0' || t.charAt(start) > '9') {
                    start++;
                    continue;
                }
                int end = start;
                while (end < t.length() && t.charAt(end) >= '0' && t.charAt(end) <= '9') {
                    end++;
                }
                TypefaceSpan span = new TypefaceSpan(din);
                spanString.setSpan(span, start, end,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                start = end;
            }
            textView.setText(spanString);
        }
    }
}
