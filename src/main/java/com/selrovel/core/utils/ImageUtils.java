/*
 * Re-encodes an image file as JPEG at a chosen quality, and decodes drawable resources into
 * bitmaps through DensityUtils' resources.
 */
package com.selrovel.core.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileOutputStream;
import java.io.IOException;

public final class ImageUtils {

    private ImageUtils() {
    }

    /** Writes the image at src to dst as JPEG of the given quality. */
    public static void compress(String src, String dst, int quality) throws IOException {
        Bitmap bitmap = BitmapFactory.decodeFile(src);
        // decodeFile returns null for a missing or undecodable file; turning that into an
        // IOException gives callers one failure path.
        if (bitmap == null) {
            throw new IOException("cannot decode " + src);
        }
        try (FileOutputStream out = new FileOutputStream(dst)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } finally {
            // Recycling in finally frees the decoded pixels whether or not the write succeeded.
            bitmap.recycle();
        }
    }

    public static Bitmap fromResource(int resId) {
        return BitmapFactory.decodeResource(DensityUtils.getResources(), resId);
    }
}
