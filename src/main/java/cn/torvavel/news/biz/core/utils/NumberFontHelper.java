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
        // Every digit is joined into one string. "共12条3" gives "123", which is not in the text, so
        // nothing is styled.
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
        if (t.contains(digits) && !"".equals(digits)) {
            // Only a single unbroken run of digits, as in "共123条", reaches here and gets the Din
            // span.
            int start = t.indexOf(digits);
            int end = start + digits.length();
            SpannableString spanString = new SpannableString(t);
            Typeface din = TypefaceCompat.findFromCache(textView.getResources(), R.font.din_medium, Typeface.NORMAL);
            TypefaceSpan span = new TypefaceSpan(din);
            spanString.setSpan(span, start, end,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            textView.setText(spanString);
        }
    }
}
