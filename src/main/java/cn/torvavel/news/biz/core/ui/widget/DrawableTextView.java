package cn.torvavel.news.biz.core.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A tab label whose left or top icon stays next to its text: the icon and the text are centred
 * together instead of the icon sitting at the view's edge.
 */
public class DrawableTextView extends AppCompatTextView {

    public DrawableTextView(Context context) {
        super(context);
    }

    public DrawableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable[] drawables = getCompoundDrawables();
        Drawable left = drawables[0];
        Drawable top = drawables[1];
        if (left != null) {
            float content = getPaint().measureText(getText().toString()) + getCompoundDrawablePadding()
                    + left.getIntrinsicWidth();
            canvas.save();
            canvas.translate((getWidth() - content) / 2 - getPaddingLeft(), 0);
            super.onDraw(canvas);
            canvas.restore();
        } else if (top != null) {
            float content = getLineHeight() * getLineCount() + getCompoundDrawablePadding() + top.getIntrinsicHeight();
            canvas.save();
            canvas.translate(0, (getHeight() - content) / 2 - getPaddingTop());
            super.onDraw(canvas);
            canvas.restore();
        } else {
            super.onDraw(canvas);
        }
    }
}
