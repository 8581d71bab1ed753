/*
 * Sets the line count once, on the first draw, to the number of whole lines that fit in the
 * measured height.
 */
package com.selrovel.daily.news.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class MultilineTextView extends AppCompatTextView {

    private boolean linesSet = false;

    public MultilineTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void fitLinesToHeight() {
        int h = getMeasuredHeight();
        int l = getLineHeight();

        // Integer division rounds down: a 100px height at 24px per line gives 4 lines.
        setLines(h / l);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!linesSet) {
            fitLinesToHeight();
            linesSet = true;
        }
        super.onDraw(canvas);
    }
}
