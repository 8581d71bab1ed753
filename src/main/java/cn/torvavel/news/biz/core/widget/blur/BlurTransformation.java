/*
 * A Glide transformation that scales the input to the output size, then blurs it with
 * RenderScript's intrinsic blur into a second bitmap and returns that bitmap.
 */
package cn.torvavel.news.biz.core.widget.blur;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public class BlurTransformation extends BitmapTransformation {

    private Context context;
    private float radius;

    public BlurTransformation(Context context, float radius) {
        this.context = context;
        this.radius = radius;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Passing false as the filter means nearest-neighbour scaling.
        Bitmap inputBmp = Bitmap.createScaledBitmap(toTransform, outWidth, outHeight, false);
        Bitmap outputBmp  = Bitmap.createBitmap(inputBmp);
        RenderScript renderScript = RenderScript.create(context);

        // U8_4 matches four-byte pixels such as ARGB_8888.
        final ScriptIntrinsicBlur scriptIntrinsicBlur = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));

        Allocation se = Allocation.createFromBitmap(renderScript, inputBmp);
        Allocation ap = Allocation.createFromBitmap(renderScript, outputBmp);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // ScriptIntrinsicBlur takes a radius greater than 0 and at most 25, and rejects values
            // outside that range.
            scriptIntrinsicBlur.setRadius(radius);
        }
        scriptIntrinsicBlur.setInput(se);

        scriptIntrinsicBlur.forEach(ap);
        ap.copyTo(outputBmp);
        // A new RenderScript context is made on every call, so each allocation, the script and the
        // context are all destroyed before returning.
        se.destroy();
        ap.destroy();
        scriptIntrinsicBlur.destroy();
        renderScript.destroy();
        return outputBmp;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {

    }
}
