/*
 * A text view whose size follows its selected state: 18 when selected and 16 otherwise.
 */
package cn.torvavel.news.biz.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

public class TabText extends AppCompatTextView {

    public TabText(Context context) {
        super(context);
    }

    public TabText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TabText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setSelected(boolean selected) {
        int textSize = 16;
        if (selected) {
            textSize = 18;
        }
        // COMPLEX_UNIT_DIP is not scaled by the system font setting, so these sizes stay fixed,
        // and the size is set before the selected state changes.
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        super.setSelected(selected);
    }
}
