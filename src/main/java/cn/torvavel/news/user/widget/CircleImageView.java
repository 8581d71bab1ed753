/*
 * Clips the image view's drawing to a rounded rectangle when the XML radius attribute is positive.
 * The constructor creates the bounds and path only in that case. onMeasure rebuilds the path to
 * the measured size, and onDraw clips to it before the image is drawn. A view whose XML radius is
 * zero or absent draws unclipped.
 */
package cn.torvavel.news.user.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import cn.torvavel.news.user.R;

public class CircleImageView extends AppCompatImageView {

    private RectF bounds;

    Path clipPath;
    float radius;

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.CircleImageView);
        // The radius defaults to 0 when the attribute is missing, which leaves clipPath null.
        radius = styledAttributes.getDimension(R.styleable.CircleImageView_radius, 0);
        if (radius > 0) {
            bounds = new RectF();
            clipPath = new Path();
        }
        styledAttributes.recycle();

    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (clipPath != null){
            canvas.clipPath(clipPath);
        }
        // The clip is applied before super.onDraw, so the image is drawn only inside the rounded
        // shape.
        super.onDraw(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (clipPath != null) {
            bounds.left = 0;
            bounds.top = 0;
            bounds.right = getMeasuredWidth();
            bounds.bottom = getMeasuredHeight();

            // Reset is needed because onMeasure can run several times, and each pass would
            // otherwise add another shape to the path.
            clipPath.reset();
            clipPath.addRoundRect(bounds, radius, radius, Path.Direction.CW);
        }
    }

    public void setRadius(float radius){
        this.radius = radius;
        invalidate();
    }
}
