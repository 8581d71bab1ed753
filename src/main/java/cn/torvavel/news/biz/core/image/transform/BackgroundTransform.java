/*
 * Glide calls transform with the decoded bitmap and the target size. It scales the picture down,
 * draws it back up into a pooled bitmap of the target size with bitmap filtering, which smears the
 * detail, and then lays translucent black over the result. equals, hashCode and updateDiskCacheKey
 * all rest on one fixed ID, so Glide treats every instance as the same transformation when
 * caching.
 */
package cn.torvavel.news.biz.core.image.transform;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Turns a picture into a card background: blurred (shrunk to a sixteenth and stretched back) and
 * darkened so that white text on it stays readable.
 */
public class BackgroundTransform extends BitmapTransformation {

    private static final String ID = "cn.torvavel.news.biz.core.image.transform.BackgroundTransform";
    private static final int SHRINK = 16;
    private static final int SHADE = Color.argb(0x66, 0, 0, 0);

    public BackgroundTransform(Context context) {
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Uses integer division with a floor of 1. A 1080x720 picture becomes 67x45, and one
        // narrower than 16 pixels still gets a width of 1.
        int smallWidth = Math.max(1, toTransform.getWidth() / SHRINK);
        int smallHeight = Math.max(1, toTransform.getHeight() / SHRINK);
        Bitmap small = Bitmap.createScaledBitmap(toTransform, smallWidth, smallHeight, true);
        Bitmap result = pool.get(outWidth, outHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(small, null, new Rect(0, 0, outWidth, outHeight), paint);
        // Alpha 0x66 is about 40% black, painted over the whole canvas after the picture is drawn.
        canvas.drawColor(SHADE);
        small.recycle();
        return result;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BackgroundTransform;
    }

    @Override
    public int hashCode() {
        // Every instance has the same value, which matches equals treating all instances as equal.
        return ID.hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Feeds the ID's UTF-8 bytes into the disk cache key. Changing the drawing steps without
        // changing ID would let cached results from the old steps be reused.
        messageDigest.update(ID.getBytes(StandardCharsets.UTF_8));
    }
}
