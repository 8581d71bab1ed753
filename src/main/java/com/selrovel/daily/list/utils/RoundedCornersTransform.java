/*
 * A Glide bitmap transformation that rounds corners with a radius converted from dp to pixels
 * once, at construction. equals, hashCode and the disk cache key all depend only on that pixel
 * radius. As a result, Glide caches the results of two instances with the same pixel radius as
 * one, and keeps different radii apart.
 */
package com.selrovel.daily.list.utils;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Rounds a bitmap's corners by a radius given in dp.
 */
public class RoundedCornersTransform extends BitmapTransformation {

    private static final String ID = "com.selrovel.daily.list.utils.RoundedCornersTransform";
    private static final byte[] ID_BYTES = ID.getBytes(Charset.forName("UTF-8"));

    private final int radius;

    public RoundedCornersTransform(Context context, int radiusDp) {
        // For example, 4 dp on a screen with density 2.75 gives a radius of 11 px after rounding.
        this.radius = Math.round(radiusDp * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.roundedCorners(pool, toTransform, radius);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RoundedCornersTransform && ((RoundedCornersTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // The radius is added to the digest as 4 big-endian bytes after the class id, so the disk
        // cache key changes whenever the radius changes.
        messageDigest.update(ByteBuffer.allocate(4).putInt(radius).array());
    }
}
