/*
 * A Glide bitmap transformation that center-crops the image to the requested size and then blurs
 * it through BlurHelper with the stored radius.
 */
package com.obribex.dailyplayer.utils;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.obribex.dailyplayer.utils.image.BaseBitmapTransformation;
import com.obribex.dailyplayer.utils.image.BlurHelper;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/**
 * 模糊处理
 */
public class BlurTransformation extends BaseBitmapTransformation {

    private Context context;
    private int radius;

    /**
     * Uses a blur radius of 20.
     */
    public BlurTransformation(Context context) {
        this(context, 20);
    }

    public BlurTransformation(Context context, int radius) {
        this.context = context;
        this.radius = radius;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Cropping first means the blur works on a bitmap already sized outWidth by outHeight,
        // which Glide takes from the pool.
        Bitmap bitmap = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        return BlurHelper.getInstance().blur(context, bitmap, radius, outWidth, outHeight);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest digest) {

    }
}
