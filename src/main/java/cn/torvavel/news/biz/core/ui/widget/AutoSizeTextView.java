/*
 * Chooses a text size from the length of the text being set. At construction the sizeRange
 * attribute is parsed into a list of SizeRule objects. The attribute is a string of rules
 * separated by semicolons, each holding a size, a minimum length and a maximum length separated by
 * commas, and malformed rules are dropped one by one. Every setText call then walks that list and
 * applies the size of the first valid rule whose inclusive length range contains the new text's
 * length, before the text is handed to the superclass.
 */
package cn.torvavel.news.biz.core.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import cn.torvavel.news.biz.core.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AutoSizeTextView extends AppCompatTextView {

    private static final String SIZE_SEPARATOR = ";";
    private static final String VALUE_SEPARATOR = ",";

    /**
     * Stays null when no usable attribute is given, and until the constructor reaches
     * applySizeRange, so any setText made before that uses no rule.
     */
    private List<SizeRule> sizeRules;

    public AutoSizeTextView(Context context) {
        this(context, null);
    }

    public AutoSizeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoSizeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        applySizeRange(attrs);
    }

    private void applySizeRange(AttributeSet attrs) {
        if (attrs == null) {
            return;
        }

        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.AutoSizeText);
        //若设置了属性值
        if (a.hasValue(R.styleable.AutoSizeText_sizeRange)) {
            String sizes = a.getString(R.styleable.AutoSizeText_sizeRange);
            if (!TextUtils.isEmpty(sizes)) {
                String[] rules = sizes.split(SIZE_SEPARATOR);
                if (rules != null && rules.length > 0) {
                    sizeRules = new ArrayList<>();
                    // Rules keep their attribute order, and that order decides which rule wins in
                    // setText.
                    for (String r : rules) {
                        // A number that fails to parse throws here; catching per rule drops only
                        // that rule, so the rest still load.
                        try {
                            SizeRule rule = parseSizeRule(r);
                            if (rule != null) {
                                sizeRules.add(rule);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        a.recycle();
    }

    private SizeRule parseSizeRule(String rule) {
        SizeRule result = null;
        if (!TextUtils.isEmpty(rule)) {
            String[] values = rule.split(VALUE_SEPARATOR);

            // Exactly three fields are required. split drops trailing empty strings, so "16sp,0,"
            // gives two fields and yields no rule, while "16sp,,5" gives three with minLength left
            // at -1, which isValid later rejects.
            if (values != null && values.length == 3) {
                result = new SizeRule();
                //size
                String s = values[0];
                if (!TextUtils.isEmpty(s)) {
                    //统一转换为小写，防止出现大写的情况
                    s = s.toLowerCase();
                    //先取出数字部分
                    int suffixLength = s.endsWith("dip") ? 3 : 2;
                    // Cuts the unit suffix by length only: "16sp" becomes 16 and "12dip" becomes
                    // 12, while "16" with no suffix leaves an empty string and parseInt throws.
                    result.size = Integer.parseInt(s.substring(0, s.length() - suffixLength));

                    if (s.endsWith("sp")) {
                        result.unit = TypedValue.COMPLEX_UNIT_SP;
                    } else if (s.endsWith("dp")) {
                        result.unit = TypedValue.COMPLEX_UNIT_DIP;
                    } else if (s.endsWith("dip")) {
                        result.unit = TypedValue.COMPLEX_UNIT_DIP;
                    } else if (s.endsWith("px")) {
                        result.unit = TypedValue.COMPLEX_UNIT_PX;
                    }
                }

                //minLength
                s = values[1];
                if (!TextUtils.isEmpty(s)) {
                    // A "+" maps to Integer.MAX_VALUE to mean no upper limit; used as the minimum
                    // it matches only a length of Integer.MAX_VALUE.
                    if (TextUtils.equals(s, "+")) {
                        result.minLength = Integer.MAX_VALUE;
                    } else {
                        result.minLength = Integer.parseInt(s);
                    }
                }

                //maxLength
                s = values[2];
                if (!TextUtils.isEmpty(s)) {
                    if (TextUtils.equals(s, "+")) {
                        result.maxLength = Integer.MAX_VALUE;
                    } else {
                        result.maxLength = Integer.parseInt(s);
                    }
                }
            }
        }

        return result;
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        // Empty text or a missing rule list leaves the current size untouched.
        if (sizeRules != null && !TextUtils.isEmpty(text)) {
            int length = text.length();
            for (SizeRule r : sizeRules) {
                // Ranges are inclusive and the first match wins. With "18sp,0,10;14sp,11,+", a
                // 12-character text fails the first rule and gets 14sp, and a length no rule
                // covers keeps the previous size.
                if (r.isValid() && r.minLength <= length && r.maxLength >= length) {
                    //直接更新字号即可
                    setTextSize(r.unit, r.size);
                    break;
                }
            }
        }
        super.setText(text, type);
    }

    /**
     * A field left at -1 was never parsed, and isValid needs all three set; unit keeps 0 unless a
     * known suffix matched.
     */
    private static class SizeRule {
        public int minLength = -1;
        public int maxLength = -1;
        public int size = -1;
        public int unit;

        public boolean isValid() {
            return minLength != -1 && maxLength != -1 && size != -1;
        }
    }
}
