/*
 * Provides screen-size and unit conversion helpers, a year-and-day key, per-pixel color extraction
 * and a fade transition for marquee text. getDisplayMetrics reads the default display through the
 * WindowManager on each call. The screen getters return its pixel sizes, or divide them by density
 * for dp. replaceTextWithFade chains two 300 ms ValueAnimators: fadeOut drives alpha from 1 to 0,
 * and its end listener swaps the text and calls fadeIn, which drives alpha from 0 to 1 and then
 * starts the marquee.
 */
package cn.torvavel.news.biz.core.utils;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.TextView;

import cn.torvavel.news.biz.core.ui.widget.zanview.AnimatorEndAdapter;
import cn.torvavel.news.biz.core.widget.MarqueeOnceTextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class DisplayUtils {

    /**
     * Adding 0.5 before the int cast rounds positive values to the nearest int, so 10 dp at
     * density 2.75 gives 27.5 + 0.5, which is 28 px.
     */
    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    private static DisplayMetrics getDisplayMetrics(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(dm);
        return dm;
    }

    /**
     * Builds the key by string-concatenating the current year and the day of year, with no
     * separator or zero padding.
     */
    public static String getDateKey() {
        Calendar calendar = Calendar.getInstance();
        Date date = new Date();
        calendar.setTime(date);
        return "" + calendar.get(Calendar.YEAR) + calendar.get(Calendar.DAY_OF_YEAR); //年｜天数
    }

    /**
     * 获取一个Bitmap每个像素的颜色值
     *
     * @return Color List
     */
    public static ArrayList<Integer> getBitmapColors(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Holds one int per pixel in row-major order; getPixels with stride width fills it with
        // packed ARGB values.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        int RGB;
        int R;
        int G;
        int B;
        ArrayList<Integer> colors = new ArrayList<>();
        for (int pixel : pixels) {
            RGB = pixel;
            //获取RGB分量值通过位运算
            R = (RGB & 0xff0000) >> 16;
            G = (RGB & 0xff00) >> 8;
            B = (RGB & 0xff);
            colors.add(Color.rgb(R, G, B));
        }
        return colors;
    }


    /**
     * 获取屏幕高度(dp)
     */
    public static float getScreenHeightDp(Context context) {
        DisplayMetrics dm = getDisplayMetrics(context);
        // Integer pixels are divided by a float density, so fractions are kept: 2340 px at density
        // 3 gives 780 dp.
        return dm.heightPixels / dm.density;
    }

    public static int getScreenHeightPx(Context context) {
        return getDisplayMetrics(context).heightPixels;
    }

    public static float getScreenWidthDp(Context context) {
        DisplayMetrics dm = getDisplayMetrics(context);
        return dm.widthPixels / dm.density;
    }

    public static int getScreenWidthPx(Context mContext) {
        return getDisplayMetrics(mContext).widthPixels;
    }


    public static String getDeviceModel() {
        return Build.MODEL;
    }

    /**
     * The caller's listener runs when the fade ends; replaceTextWithFade uses it to swap the text
     * between the two fades.
     */
    private static void fadeOut(final TextView view, Animator.AnimatorListener animatorListener) {
        ValueAnimator va = ValueAnimator.ofFloat(1, 0);
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float alpha = (float) animation.getAnimatedValue();
                view.setAlpha(alpha);
            }
        });
        va.addListener(animatorListener);
        //自定义属性动画执行时间
        va.setDuration(300);
        va.start();
    }

    /**
     * Uses the same round-half-up as dpToPx in reverse: 28 px at density 2.75 is about 10.18, plus
     * 0.5, cast to 10 dp.
     */
    public static int pxToDp(Context context, float pxValue) {
        return (int) (pxValue / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    private static void fadeIn(final MarqueeOnceTextView textView) {
        ValueAnimator va = ValueAnimator.ofFloat(0, 1);
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float alpha = (float) animation.getAnimatedValue();
                textView.setAlpha(alpha);
            }
        });
        // Both end callbacks start the marquee, so it starts whichever overload reports the end.
        va.addListener(new AnimatorEndAdapter() {
            @Override
            public void onAnimationEnd(Animator animation, boolean isReverse) {
                textView.startMarquee();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                textView.startMarquee();
            }
        });
        //自定义属性动画执行时间
        va.setDuration(300);
        va.start();

    }

    /**
     * The text is set only after fadeOut ends, so the old text is fully faded before the new one
     * fades in. The whole swap takes about 600 ms.
     */
    public static void replaceTextWithFade(final MarqueeOnceTextView textView, final String text) {
        fadeOut(textView, new AnimatorEndAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                textView.setText(text);
                fadeIn(textView);
            }

            @Override
            public void onAnimationEnd(Animator animation, boolean isReverse) {
                textView.setText(text);
                fadeIn(textView);
            }
        });

    }
}
