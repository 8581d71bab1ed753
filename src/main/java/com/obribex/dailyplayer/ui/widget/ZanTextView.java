/*
 * Text view for a reaction count. It shows a label when the count is zero and a number otherwise,
 * and steps the number up or down by one. likeType chooses which of the four labels decreaseCount
 * restores when the count drops from one.
 */
package com.obribex.dailyplayer.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.obribex.dailyplayer.utils.NumericUtils;

public class ZanTextView extends AppCompatTextView {

    private int likeType = 0;

    /**
     * Each index matches a likeType value from 0 to 3.
     */
    private String[] likeLabels = {"赞", "哀悼", "祈祷", "喝彩"};

    public ZanTextView(Context context) {
        super(context);
    }

    public ZanTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZanTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void increaseCount() {
        // Any of the four labels counts as zero, so increasing from a label shows 1. Numeric text
        // goes up by one, and any other text stays. Parse failures, such as a value past int
        // range, are swallowed and leave the text unchanged.
        String text = getText().toString();
        if ("赞".equals(text) || "祈祷".equals(text) || "哀悼".equals(text) || "喝彩".equals(text)) {
            setText("1");
        } else if (NumericUtils.isNumeric(text)) {
            try {
                setText("" + (Integer.valueOf(text) + 1));
            } catch (Exception e) {
            }
        }
    }

    public void decreaseCount() {
        String text = getText().toString();
        // At 1 the text returns to the label for likeType instead of showing 0. A likeType outside
        // 0..3 leaves the 1 in place.
        if ("1".equals(text)) {
            if (likeType == 0) {
                setText(likeLabels[0]);
            } else if (likeType == 1) {
                setText(likeLabels[1]);
            } else if (likeType == 2) {
                setText(likeLabels[2]);
            } else if (likeType == 3) {
                setText(likeLabels[3]);
            }
        } else if (NumericUtils.isNumeric(text)) {
            try {
                setText("" + (Integer.valueOf(text) - 1));
            } catch (Exception e) {
            }
        }
    }

    public void setHintTexts(String text) {
        // The first label and "0" both mean no count, so a zero passed here shows that label
        // instead of a number.
        boolean empty = TextUtils.equals(text, "赞") || TextUtils.equals(text, "0");
        if (empty) {
            setText("赞");
        } else {
            setText(text);
        }
    }

    public void setLikeType(int type) {
        this.likeType = type;
    }
}
