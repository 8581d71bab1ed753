/*
 * An edit text with its background removed that draws its own underline and can show an optional
 * clear icon. init reads every setting from the DiyEditText attributes, converting the integer dp
 * values to pixels, and onDraw paints the line near the bottom edge. When delete_enabled is set,
 * focus and text changes keep the icon visible only while the view is focused and not empty. A
 * released tap inside the icon's horizontal band clears the text.
 */
package cn.torvavel.news.biz.core.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

import cn.torvavel.news.biz.core.R;

public class DiyEditText extends AppCompatEditText {

    private int linePosition;

    private boolean deleteEnabled;
    private Drawable deleteIcon;
    private int deleteIconRes;
    private int deleteX;
    private int deleteY;

    private int deleteWidth;
    private int deleteHeight;

    private int currentLineColor;

    private int lineColorClick;
    private int lineColorUnclick;

    private Paint linePaint;

    public DiyEditText(Context context) {
        super(context);
        init(context, null);
    }

    public DiyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public DiyEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * The result is truncated toward zero: at density 1.5, 10 dp gives 15 px and 3 dp gives 4 px.
     */
    private int dpToPx(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DiyEditText);
        deleteEnabled = a.getBoolean(R.styleable.DiyEditText_delete_enabled, false);

        if (deleteEnabled) {
            deleteIconRes = a.getResourceId(R.styleable.DiyEditText_ic_delete, 0);
            deleteIcon = getResources().getDrawable(deleteIconRes);
            deleteX = dpToPx(context, a.getInteger(R.styleable.DiyEditText_delete_x, 0));
            deleteY = dpToPx(context, a.getInteger(R.styleable.DiyEditText_delete_y, 0));
            deleteWidth = dpToPx(context, a.getInteger(R.styleable.DiyEditText_delete_width, 10));
            deleteHeight = dpToPx(context, a.getInteger(R.styleable.DiyEditText_delete_height, 10));
            // setBounds takes right and bottom edges, not sizes, so the icon spans deleteWidth
            // minus deleteX by deleteHeight minus deleteY; with the defaults 0, 0, 10, 10 dp it is
            // 10 by 10 dp.
            deleteIcon.setBounds(deleteX, deleteY, deleteWidth, deleteHeight);
        }

        linePaint = new Paint();
        // A stroke width of 0 draws a one-pixel hairline whatever the density.
        linePaint.setStrokeWidth(0);
        int defaultLineColorClick = context.getResources().getColor(R.color._bfbfbf);
        int defaultLineColorUnclick = context.getResources().getColor(R.color._bfbfbf);
        lineColorClick = a.getColor(R.styleable.DiyEditText_lineColor_click, defaultLineColorClick);
        lineColorUnclick = a.getColor(R.styleable.DiyEditText_lineColor_unclick, defaultLineColorUnclick);
        currentLineColor = lineColorUnclick;
        linePaint.setColor(currentLineColor);
        linePosition = dpToPx(context, a.getInteger(R.styleable.DiyEditText_linePosition, 6));
        // Recycled only after the colour and position reads, since the array must not be used
        // afterwards.
        a.recycle();
        // Removes the default background, so only the line drawn in onDraw marks the field.
        setBackground(null);

    }

    private void setDeleteIconVisible(boolean visible) {
        Drawable end = visible ? deleteIcon : null;
        // Replaces all four compound drawables, so any start, top or bottom drawable set elsewhere
        // is cleared each time.
        setCompoundDrawables(null, null, end, null);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        linePaint.setColor(currentLineColor);
        int left = getScrollX();
        int right = left + getMeasuredWidth();
        // The line runs from x 0 to scrollX plus the measured width, linePosition pixels above the
        // bottom; the default 6 dp at density 2 puts it 12 px up.
        canvas.drawLine(0, getMeasuredHeight() - linePosition, right, getMeasuredHeight() - linePosition, linePaint);

    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        if (deleteEnabled) {
            if (focused && length() > 0) {
                setDeleteIconVisible(true);
            } else {
                setDeleteIconVisible(false);
            }
        }

    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // deleteEnabled is false until init runs, so text changes made before init skip this
        // block.
        if (deleteEnabled) {
            if (hasFocus() && text.length() > 0) {
                setDeleteIconVisible(true);
            } else {
                setDeleteIconVisible(false);
            }
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Only x is tested, over a band the icon's bounds width wide that ends at the right
            // padding. With width 300, padding 20 and a 30 px icon, a release between 250 and 280
            // clears the text at any height.
            if (deleteIcon != null && event.getX() <= (getWidth() - getPaddingRight())
                    && event.getX() >= (getWidth() - getPaddingRight() - deleteIcon.getBounds().width())) {
                setText("");
            }
        }
        return super.onTouchEvent(event);
    }
}
