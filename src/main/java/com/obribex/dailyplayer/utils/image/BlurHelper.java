/*
 * Lazily created singleton that returns a Gaussian-blurred, resized copy of a bitmap using
 * RenderScript's intrinsic blur. The input is converted to ARGB_8888 if needed, scaled to the
 * requested size, and blurred into a second bitmap of the same size, which is returned. Every
 * RenderScript object created along the way is destroyed afterwards, and any exception makes the
 * method return the input unchanged.
 */
package com.obribex.dailyplayer.utils.image;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

public class BlurHelper {

  private static BlurHelper instance;

  public static BlurHelper getInstance() {
    if (instance == null) {
      synchronized (BlurHelper.class) {
        if (instance == null) {
          instance = new BlurHelper();
        }
      }
    }
    return instance;
  }

  private BlurHelper() {
  }

  /**
   * 高斯模糊
   *
   * @param context
   * @param image          需要模糊的图片
   * @param radius         模糊半径0-25
   * @param width          缩放后的宽度
   * @param height         缩放后的高度
   * @return 模糊处理后的图片
   */
  @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
  public Bitmap blur(Context context, Bitmap image,
      float radius,
      int width,
      int height) {
    Bitmap blurred = null;
    RenderScript rs = null;
    ScriptIntrinsicBlur theIntrinsic = null;
    Allocation tmpIn = null;
    Allocation tmpOut = null;
    try {
      // 将缩小后的图片做为预渲染的图片
      Bitmap.Config config = Bitmap.Config.ARGB_8888;
      Bitmap source = image;
      // ARGB_8888 is required because the blur script is built for U8_4 elements, which are four
      // bytes per pixel; bitmaps in any other config are first copied into a mutable ARGB_8888
      // bitmap.
      if (image.getConfig() != Bitmap.Config.ARGB_8888) {
        source = image.copy(config, true);
      }
      // Multiplying by 1.0F and rounding leaves the ints as they are, so a 200×100 request gives
      // exactly a 200×100 input bitmap, scaled without filtering.
      Bitmap inputBitmap = Bitmap.createScaledBitmap(source, Math.round(width * 1.0F),
          Math.round(height * 1.0F), false);

      // 创建一张渲染后的输入图片
      Bitmap outputBitmap = Bitmap.createBitmap(inputBitmap);

      // 初始化RenderScript
      rs = RenderScript.create(context);

      // 创建一个模糊效果的RenderScript
      theIntrinsic = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));

      // 将输入的数据传递给脚本
      tmpIn = Allocation.createFromBitmap(rs, inputBitmap);

      // 在此处分配内存用于输出
      tmpOut = Allocation.createFromBitmap(rs, outputBitmap);

      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
        // 设置模糊半径0-25
        theIntrinsic.setRadius(radius);

      }
      // 开始操作，设置需要模糊的数据源
      theIntrinsic.setInput(tmpIn);

      // 将结果填充到输出内存
      theIntrinsic.forEach(tmpOut);
      // 将结果输出至输出图片
      tmpOut.copyTo(outputBitmap);
      blurred = outputBitmap;
    } catch (Exception e) {
      e.printStackTrace();
      // Failures such as a radius outside the range the blur intrinsic accepts end up here and
      // return the input unchanged, without any blurring or resizing.
      blurred = image;
    } finally {
      // The allocations, the script and the RenderScript context are released whether or not the
      // blur succeeded; the null checks cover failures that happen before each of them is created.
      if (tmpIn != null) {
        tmpIn.destroy();
      }
      if (tmpOut != null) {
        tmpOut.destroy();
      }
      if (theIntrinsic != null) {
        theIntrinsic.destroy();
      }
      if (rs != null) {
        rs.destroy();
      }
    }
    return blurred;
  }
}
