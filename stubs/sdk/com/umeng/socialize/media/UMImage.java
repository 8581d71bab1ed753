// Stand-in for Umeng share's image media (com.umeng.socialize.media.UMImage): holds the image it was built from.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage {
    public enum CompressStyle {
        SCALE, QUALITY
    }

    public CompressStyle compressStyle = CompressStyle.SCALE;
    private final Object source;

    public UMImage(Context context, String url) {
        source = url;
    }

    public UMImage(Context context, int resId) {
        source = resId;
    }

    public UMImage(Context context, Bitmap bitmap) {
        source = bitmap;
    }
}
