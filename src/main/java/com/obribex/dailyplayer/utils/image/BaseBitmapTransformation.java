package com.obribex.dailyplayer.utils.image;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.e;
import com.bumptech.glide.load.resource.bitmap.l;

/**
 * Base class for bitmap transformations. The deprecated constructors ignore their argument and
 * delegate to the no-arg constructor.
 */
public abstract class BaseBitmapTransformation extends l {

  @Deprecated
  public BaseBitmapTransformation(Context context) {
    this();
  }

  @Deprecated
  public BaseBitmapTransformation(e bitmapPool) {
    this();
  }

  public BaseBitmapTransformation() {
  }

  @Override
  protected abstract Bitmap c(@NonNull e pool, @NonNull Bitmap toTransform, int outWidth, int outHeight);
}
