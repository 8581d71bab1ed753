/*
 * A text view that paints a colored band behind the lower part of its text, acting as a thick
 * underline.
 */
package com.selrovel.daily.list.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.selrovel.core.utils.DensityUtils;
import com.selrovel.daily.list.R;

public class TitleUnderLineTextView extends AppCompatTextView {

    Paint underlinePaint;

    public TitleUnderLineTextView(Context context) {
        super(context);
        initPaint();
    }


    public TitleUnderLineTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public TitleUnderLineTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private void initPaint() {
        this.underlinePaint = new Paint();
        this.underlinePaint.setColor(getResources().getColor(R.color._ffbcbc));
        this.underlinePaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The band spans the full width from 7dp to 3dp above the bottom, 4dp tall, and is drawn
        // before the text so the text stays on top.
        canvas.drawRect(0, this.getMeasuredHeight() - DensityUtils.dp(7), this.getMeasuredWidth(), this.getMeasuredHeight() - DensityUtils.dp(3), underlinePaint);// 矩形
        super.onDraw(canvas);

    }
}
