/*
 * Crops a Glide bitmap to fill the requested size, then rounds its corners with a 4 dp radius.
 * equals, hashCode and updateDiskCacheKey are all built from ID plus the radius, so transforms
 * with equal radii share memory and disk cache entries.
 */
package cn.torvavel.news.biz.core.widget.transform;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Crops the picture to fill its view and rounds its corners by 4 dp.
 */
public class CornerTransform extends BitmapTransformation {

    private static final String ID = "cn.torvavel.news.biz.core.widget.transform.CornerTransform";

    private final int radius;

    public CornerTransform(Context context) {
        // Rounds 4 dp to whole pixels; for example, density 2.75 gives 11.
        radius = Math.round(4 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Cropping happens first so the corners are rounded on the final output size, not on the
        // source.
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        return TransformationUtils.roundedCorners(pool, cropped, radius);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CornerTransform && ((CornerTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((ID + radius).getBytes(StandardCharsets.UTF_8));
    }
}
