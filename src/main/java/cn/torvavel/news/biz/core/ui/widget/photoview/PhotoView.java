/*
 * Pinch zoom is kept as a scale factor plus a zoom matrix built up around each gesture's focus
 * points. applyZoom draws the picture with the fit-centre scale type at scale 1. Above 1 it draws
 * the fit-centre matrix followed by the zoom.
 */
package cn.torvavel.news.biz.core.ui.widget.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view that pinch-zooms its picture between its fitted size and three times that.
 */
public class PhotoView extends AppCompatImageView {

    private static final float MAX_SCALE = 3f;

    private final Matrix zoom = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private float scale = 1f;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Clamps the product to [1, 3] and applies only the change. Example: scale 2.5
                // with a factor of 1.5 gives 3.75, clamped to 3, so the factor applied is 3 / 2.5
                // = 1.2.
                float next = Math.max(1f, Math.min(MAX_SCALE, scale * detector.getScaleFactor()));
                float factor = next / scale;
                scale = next;
                zoom.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                applyZoom();
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        // Once a second finger is down or the picture is zoomed, the parent is asked not to
        // intercept, so the rest of the gesture stays here. Returning true keeps later events of
        // the gesture coming.
        if (event.getPointerCount() > 1 || scale > 1f) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return true;
    }

    private void applyZoom() {
        // Back at fitted size, the accumulated zoom and its focus offsets are cleared, so the next
        // pinch starts from the plain fitted picture.
        if (scale <= 1f) {
            zoom.reset();
            setScaleType(ScaleType.FIT_CENTER);
            return;
        }
        setScaleType(ScaleType.MATRIX);
        Matrix fitted = new Matrix();
        if (getDrawable() != null) {
            RectF src = new RectF(0, 0,
                    getDrawable().getIntrinsicWidth(), getDrawable().getIntrinsicHeight());
            RectF dst = new RectF(0, 0, getWidth(), getHeight());
            fitted.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
        }
        // postConcat applies the zoom after fitting, in view pixels, the same space as the
        // detector's focus points.
        fitted.postConcat(zoom);
        setImageMatrix(fitted);
    }
}
