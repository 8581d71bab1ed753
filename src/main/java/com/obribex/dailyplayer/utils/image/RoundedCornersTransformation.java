/*
 * Glide transformation that redraws a bitmap with rounded corners and a thin white outline. The
 * corner radius is fixed at construction from dp and the system display density. The source is
 * drawn through a clamped BitmapShader onto a same-sized ARGB_8888 bitmap taken from the pool or
 * newly allocated.
 */
package com.obribex.dailyplayer.utils.image;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public class RoundedCornersTransformation extends BitmapTransformation {

  private float radius = 0f;

  public RoundedCornersTransformation(Context context) {
    this(context, 4);
  }

  public RoundedCornersTransformation(Context context, int dp) {
    // With a density of 2.0 and the default 4 dp, the radius is 8 pixels.
    this.radius = Resources.getSystem().getDisplayMetrics().density * dp;
  }


  @Override
  protected Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
    // outWidth and outHeight are not applied here, so the result keeps the source's own
    // dimensions.
    return roundCorners(pool, source);
  }

  private Bitmap roundCorners(BitmapPool pool, Bitmap source) {
    if (source == null) return null;

    Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
    if (result == null) {
      result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
    }

    Canvas canvas = new Canvas(result);
    Paint paint = new Paint();
    BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
    paint.setShader(shader);
    paint.setAntiAlias(true);
    RectF bounds = new RectF(0F, 0F, source.getWidth(), source.getHeight());
    // The shader paints source pixels at their own positions, so the corners cut off by the
    // rounded rectangle stay transparent.
    canvas.drawRoundRect(bounds, radius, radius, paint);

    Paint borderPaint = new Paint();
    borderPaint.setColor(Color.WHITE);
    borderPaint.setStyle(Paint.Style.STROKE);
    borderPaint.setStrokeWidth(2);
    // The 2-pixel stroke is centred on the bitmap edge, so about half of it falls outside the
    // bitmap.
    canvas.drawRoundRect(bounds, radius, radius, borderPaint);

    return result;
  }

  @Override
  public void updateDiskCacheKey(MessageDigest messageDigest) {

  }
}
