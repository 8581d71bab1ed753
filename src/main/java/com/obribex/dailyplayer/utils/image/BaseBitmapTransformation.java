/*
 * Abstract Glide bitmap transformation that leaves the actual transform to subclasses; the Context
 * and BitmapPool constructors both delegate to the no-argument one.
 */
package com.obribex.dailyplayer.utils.image;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public abstract class BaseBitmapTransformation extends BitmapTransformation {

  @Deprecated
  public BaseBitmapTransformation(Context context) {
    this();
  }

  @Deprecated
  public BaseBitmapTransformation(BitmapPool bitmapPool) {
    this();
  }

  public BaseBitmapTransformation() {
  }

  /**
   * Subclasses get the pool for reusing bitmaps and the requested output size, and return the
   * transformed bitmap.
   */
  @Override
  protected abstract Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight);
}
