/*
 * Glide bitmap transformation that rounds an image's corners and lays a flat tint from a colour
 * resource over it. transform hands the incoming bitmap to roundAndShade. That method draws it
 * through a composed shader into a pooled or newly created ARGB_8888 bitmap of the same size.
 */
package cn.torvavel.news.biz.core.widget.transform;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ComposeShader;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;

import cn.torvavel.news.biz.core.R;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.selrovel.core.utils.DensityUtils;

import java.security.MessageDigest;

/**
 * 渐变圆角变换
 */
public class GradientRoundTransformation extends BitmapTransformation {

    /**
     * radius belongs to each instance, so every instance draws with its own radius.
     */
    private float radius = 0f;

    public GradientRoundTransformation(Context context) {
        this(context, 4);
    }

    /**
     * dp is converted with the system display density, and the passed context is not used. The
     * other constructor supplies 4 dp.
     */
    public GradientRoundTransformation(Context context, int dp) {
        super();
        radius = dp * Resources.getSystem().getDisplayMetrics().density;
    }

    private Bitmap roundAndShade(BitmapPool pool, Bitmap source) {
        if (source == null) {
            return null;
        }

        // Reuses a pooled bitmap of the source's size when one is available, and allocates one
        // otherwise.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        int color = DensityUtils.getContext().getResources().getColor(R.color._4f000000);
        // Both gradient colours are the same, so this shader is a uniform tint. SRC_OVER places it
        // over the bitmap shader's pixels.
        LinearGradient gradient = new LinearGradient(0, 0, source.getWidth(), source.getHeight(), color, color, Shader.TileMode.CLAMP);
        ComposeShader composeShader = new ComposeShader(shader, gradient, new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
        paint.setShader(composeShader);
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
        // A rounded rectangle covering the whole bitmap, drawn with this paint, leaves the corners
        // outside the radius transparent.
        canvas.drawRoundRect(rectF, radius, radius, paint);

        return result;
    }


    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // outWidth and outHeight are not used, so the result keeps the source's dimensions.
        return roundAndShade(pool, toTransform);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {

    }

}
