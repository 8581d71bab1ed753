/*
 * Makes a Gaussian-blurred thumbnail through RenderScript. The image is first scaled to 40% of the
 * requested size, blurred into a second bitmap of the same size, and all RenderScript objects are
 * released afterwards. The class is a lazily created singleton with no state of its own.
 */
package cn.torvavel.news.biz.core.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

/**
 * 读取Bitmap通过RenderScript进行高斯模糊加工
 *
 */
public class BitmapBlurrer {
    private static BitmapBlurrer instance;

    private BitmapBlurrer() {
    }

    public static BitmapBlurrer getInstance() {
        if (instance == null) {
            synchronized (BitmapBlurrer.class) {
                if (instance == null) {
                    instance = new BitmapBlurrer();
                }
            }
        }
        return instance;
    }

    /**
     * Output is 40% of width by height, so 1000x500 yields 400x200 and the caller has to stretch
     * it. ScriptIntrinsicBlur accepts radii above 0 and up to 25. A radius outside that range
     * throws, and the catch then returns the original bitmap.
     */
    @TargetApi(17)
    public Bitmap blur(Context context, Bitmap originalBitmap, float radius, int width, int height) {
        Bitmap destBitmap = null;
        Allocation input = null;
        Allocation output = null;
        RenderScript rs = null;
        ScriptIntrinsicBlur saturationScript = null;
        try {
            Bitmap scaledBitmap;
            // 先缩小图片再模糊
            float scaleRate = 0.4f;
            // The U8_4 element needs ARGB_8888 pixels, so bitmaps in other configs are copied to
            // that config before scaling.
            scaledBitmap = Bitmap.createScaledBitmap(originalBitmap.getConfig() == Bitmap.Config.ARGB_8888 ? originalBitmap : originalBitmap.copy(Bitmap.Config.ARGB_8888, true), Math.round(width * scaleRate), Math.round(height * scaleRate), false);
            destBitmap = Bitmap.createBitmap(scaledBitmap);
            rs = RenderScript.create(context);
            saturationScript = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
            input = Allocation.createFromBitmap(rs, scaledBitmap);
            output = Allocation.createFromBitmap(rs, destBitmap);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                saturationScript.setRadius(radius);
            }
            saturationScript.setInput(input);
            saturationScript.forEach(output);
            // Moves the blurred pixels from the output allocation back into destBitmap, which is
            // the bitmap returned.
            output.copyTo(destBitmap);
        } catch (Exception e) {
            e.printStackTrace();
            // On any failure the unscaled original is returned, so its size can differ from the
            // 40% result.
            destBitmap = originalBitmap;
        } finally {
            if (input != null) {
                input.destroy();
            }
            if (output != null) {
                output.destroy();
            }
            if (saturationScript != null) {
                saturationScript.destroy();
            }
            if (rs != null) {
                rs.destroy();
            }
        }
        return destBitmap;
    }
}
