/*
 * Image view that draws its drawable scaled to cover the whole view and clipped to a rectangle
 * with rounded corners. onDraw turns the drawable into a bitmap, wraps it in a clamped
 * BitmapShader scaled by a matrix, and paints a round rect with it instead of calling ImageView's
 * own drawing, so scaleType plays no part.
 */
package cn.torvavel.news.biz.core.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.selrovel.core.utils.DensityUtils;

/**
 * <p>
 * 功能描述： 重写ImageView 为其添加圆角功能。
 */
public class RoundCornerImageView extends AppCompatImageView {
    /**
     * Corner radius in pixels, 4 dp converted at construction.
     */
    public int radius = DensityUtils.dp2px(4.0F);
    private Paint paint;
    private Matrix matrix;
    private BitmapShader shader;

    public RoundCornerImageView(Context context) {
        this(context, null);
    }

    private Bitmap toBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bd = (BitmapDrawable) drawable;
            return bd.getBitmap();
        }
        // Drawables with no intrinsic size, such as a ColorDrawable, are rendered at the view's
        // current size.
        int w = drawable.getIntrinsicWidth() <= 0 ? getWidth() : drawable.getIntrinsicWidth();
        int h = drawable.getIntrinsicHeight() <= 0 ? getHeight() : drawable.getIntrinsicHeight();
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (getDrawable() == null) {
            return;
        }
        Bitmap bitmap = toBitmap(getDrawable());
        shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        float scale = 1.0f;
        if (bitmap.getWidth() != getWidth() || bitmap.getHeight() != getHeight()) {
            // Takes the larger ratio so the image covers both dimensions: a 100×50 bitmap in a
            // 200×200 view scales by 4 to 400×200, and the left 200×200 part is shown since no
            // translation is applied.
            scale = Math.max(1.0f * (getWidth()) / bitmap.getWidth(),
                    1.0f * getHeight() / bitmap.getHeight());
        }
        matrix.setScale(scale, scale);
        shader.setLocalMatrix(matrix);
        paint.setShader(shader);
        RectF targetRect = new RectF(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(targetRect, radius, radius, paint);
    }

    public RoundCornerImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundCornerImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        paint = new Paint();
        matrix = new Matrix();
        paint.setAntiAlias(true); // 防止锯齿
    }
}
