/*
 * Picks a text size from rules in the sizeRange XML attribute, based on the length of the text
 * being set. The constructor reads the attribute once and parses it into an ordered list of size
 * ranges. Each setText call walks that list and applies the first complete range whose inclusive
 * bounds contain the text length, and only then hands the text to the superclass. If no range
 * matches, the size already in effect stays.
 */
package com.selrovel.daily.news.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import com.selrovel.daily.news.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 根据文字长度选择字号, 规则格式: "字号,最小长度,最大长度;..." ("+" 表示不限)
 */
public class AutoSizeTextView extends AppCompatTextView {

    private static final String ITEM_SEPARATOR = ";";
    private static final String VALUE_SEPARATOR = ",";
    /**
     * Stays null when there is no attribute set or the attribute is empty, and then setText never
     * touches the size; list order follows the attribute, so the first matching rule wins.
     */
    private List<SizeRange> sizeRanges;

    /**
     * One parsed rule; -1 marks a value that was not supplied, and unit holds a TypedValue complex
     * unit constant.
     */
    private static class SizeRange {

        public int minLength = -1;
        public int maxLength = -1;
        public int textSize = -1;
        public int unit;

        /**
         * A rule with an unknown size suffix (such as plain "14") or an empty bound is kept in the
         * list but skipped here, so it never matches.
         */
        public boolean isComplete() {
            return minLength != -1 && maxLength != -1 && textSize != -1;
        }
    }


    public AutoSizeTextView(Context context) {
        this(context, null);
    }

    public AutoSizeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoSizeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Text that the superclass constructor applies, such as android:text, is set before this
        // runs, so it gets no size rule.
        readAttributes(attrs);
    }


    private void readAttributes(AttributeSet attributeSet) {
        if (attributeSet == null) {
            return;
        }
        TypedArray typedArray = getContext().obtainStyledAttributes(attributeSet, R.styleable.AutoSizeText);
        String sizeRange = typedArray.getString(R.styleable.AutoSizeText_sizeRange);
        typedArray.recycle();
        if (sizeRange != null) {
            if (!TextUtils.isEmpty(sizeRange)) {
                // For example "14sp,0,10;12sp,11,+" yields two items, "14sp,0,10" and "12sp,11,+".
                String[] items = sizeRange.split(ITEM_SEPARATOR);
                if (items == null || items.length <= 0) {
                    return;
                }
                sizeRanges = new ArrayList<>();
                for (String item : items) {
                    try {
                        SizeRange itemSizeRange = parseSizeRange(item);
                        if (itemSizeRange != null) {
                            sizeRanges.add(itemSizeRange);
                        }
                    } catch (Exception e) {
                        // Integer.valueOf throws NumberFormatException on a bad number; it is
                        // caught per item, so the remaining items still parse.
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Returns null unless there are exactly three comma-separated values. Because split drops
     * trailing empty strings, "14sp,0," gives two values and is rejected. Values are not trimmed,
     * so " 14sp" fails in Integer.valueOf. Example: "14sp,0,10" gives textSize 14, unit SP, min 0
     * and max 10.
     */
    private SizeRange parseSizeRange(String sizeRange) {
        if (!TextUtils.isEmpty(sizeRange)) {
            String[] values = sizeRange.split(VALUE_SEPARATOR);
            if (values != null && values.length == 3) {
                SizeRange sizeRangeModel = new SizeRange();
                String textSize = values[0];
                if (!TextUtils.isEmpty(textSize)) {
                    // Lowercasing lets "14SP" match; "dip" is tested after "dp" safely because
                    // "14dip" does not end in "dp".
                    textSize = textSize.toLowerCase();
                    if (textSize.endsWith("sp")) {
                        sizeRangeModel.textSize = Integer.valueOf(textSize.substring(0, textSize.length() - 2));
                        sizeRangeModel.unit = TypedValue.COMPLEX_UNIT_SP;
                    } else if (textSize.endsWith("dp")) {
                        sizeRangeModel.textSize = Integer.valueOf(textSize.substring(0, textSize.length() - 2));
                        sizeRangeModel.unit = TypedValue.COMPLEX_UNIT_DIP;
                    } else if (textSize.endsWith("dip")) {
                        sizeRangeModel.textSize = Integer.valueOf(textSize.substring(0, textSize.length() - 3));
                        sizeRangeModel.unit = TypedValue.COMPLEX_UNIT_DIP;
                    } else if (textSize.endsWith("px")) {
                        sizeRangeModel.textSize = Integer.valueOf(textSize.substring(0, textSize.length() - 2));
                        sizeRangeModel.unit = TypedValue.COMPLEX_UNIT_PX;
                    }
                }

                if (!TextUtils.isEmpty(values[1])) {
                    // A "+" minimum becomes Integer.MAX_VALUE, so only a length that large
                    // matches; a "+" maximum means no upper bound.
                    sizeRangeModel.minLength = TextUtils.equals(values[1], "+") ? Integer.MAX_VALUE : Integer.valueOf(values[1]);
                }
                if (!TextUtils.isEmpty(values[2])) {
                    sizeRangeModel.maxLength = !TextUtils.equals(values[2], "+") ? Integer.valueOf(values[2]) : Integer.MAX_VALUE;
                }
                return sizeRangeModel;
            }
        }
        return null;
    }


    @Override
    public void setText(CharSequence text, BufferType type) {
        // Null or empty text skips the rules and keeps the current size.
        if (sizeRanges != null && !TextUtils.isEmpty(text)) {
            for (SizeRange sizeRange : sizeRanges) {
                // Both bounds are inclusive: with "14sp,0,10;12sp,11,+" a 10-character text gets
                // 14sp and an 11-character text gets 12sp.
                if (sizeRange.isComplete() && sizeRange.minLength <= text.length() && sizeRange.maxLength >= text.length()) {
                    // The size is set before super.setText, so the new text is laid out at the
                    // chosen size.
                    setTextSize(sizeRange.unit, sizeRange.textSize);
                    break;
                }
            }
        }
        super.setText(text, type);
    }
}
