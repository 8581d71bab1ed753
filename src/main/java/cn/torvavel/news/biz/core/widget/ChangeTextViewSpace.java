/*
 * Shows text with an extra no-break space after most characters and narrows each inserted space
 * with a horizontal scale span, giving adjustable letter spacing. setText and setSpacing both
 * store their input and call applySpacing, which rebuilds the spanned string and hands it to
 * TextView's own setText. getText returns the stored original, not the spaced copy.
 */
package cn.torvavel.news.biz.core.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ScaleXSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：修改文本间的间距
 */

@SuppressLint("AppCompatCustomView")
public class ChangeTextViewSpace extends TextView {
    private float spacing = SpacingDefaults.DEFAULT_SPACING;
    private CharSequence text;

    public ChangeTextViewSpace(Context context) {
        super(context);
    }

    private void applySpacing() {
        if (text == null) {
            return;
        }

        /**
         * 在相邻两个字符之间添加一个空格（两个都匹配 isAsciiLetters 时除外）
         */
        StringBuilder builder = new StringBuilder();
        List<Integer> spacers = new ArrayList<>();
        int i = 0;
        while (i < text.length()) {
            builder.append(text.charAt(i));
            int j = i + 1;
            if (j < text.length() && ((!isAsciiLetters("" + text.charAt(i))) || (!isAsciiLetters("" + text.charAt(j))))) {
                // Records the index the space will occupy, so the span loop targets exactly the
                // inserted characters and never the original ones.
                spacers.add(builder.length());
                builder.append("\u00A0");
            }
            i = j;
        }

        final SpannableString finalText = new SpannableString(builder.toString());

        /*
            调整每个字符之间的距离
         */
        if (builder.toString().length() > 1) {
            // Scales only the positions where a space was inserted.
            for (int position : spacers) {
                // Scale is (spacing + 1) / 10: with the default spacing of 2 each inserted space
                // is drawn at 0.3 of its normal width, and spacing 9 gives full width.
                finalText.setSpan(new ScaleXSpan((spacing + 1) / 10), position, position + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        // Calls super directly because this class's own setText would overwrite the stored
        // original with the spaced copy and recurse.
        super.setText(finalText, BufferType.SPANNABLE);

    }

    /**
     * 是否是英文和字符
     */
    public static boolean isAsciiLetters(final String text) {
        return text.matches("^[a - zA - Z]*");
    }

    public float getSpacing() {
        return spacing;
    }

    @Override
    public CharSequence getText() {
        return text;
    }


    public void setSpacing(float spacing) {
        this.spacing = spacing;
        applySpacing();
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        this.text = text;
        applySpacing();
    }

    public class SpacingDefaults {
        public static final float DEFAULT_SPACING = 2;
    }


    public ChangeTextViewSpace(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChangeTextViewSpace(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
