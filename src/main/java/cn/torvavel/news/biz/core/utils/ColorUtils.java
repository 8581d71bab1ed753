/*
 * Colour helpers plus a few image and screen utilities. Each alpha and RGB adjuster comes in two
 * forms. The int form formats the colour as 8 hex digits; the String form takes those digits
 * directly. Both slice the digits into four channels, shift one or more of them by an amount,
 * clamp to 0..255 and rebuild the colour with Color.argb. getDominantColor builds on
 * getPixelColors to find the most frequent opaque RGB value, and isBlackImage and isWhiteImage
 * compare that value against Color.BLACK and Color.WHITE.
 */
package cn.torvavel.news.biz.core.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 颜色工具类
 */
public class ColorUtils {

    /**
     * 增加透明度
     */
    public static int increaseAlpha(int color, int amount) {
        // The fixed-position parsing below needs 8 hex digits "AARRGGBB", so the color is
        // zero-padded to 8 digits.
        String hex = String.format("%08x", color);

        // Digits 0-1 are alpha, 2-3 red, 4-5 green and 6-7 blue, each parsed as base 16.
        int alpha = Integer.parseInt(hex.substring(0, 2), 16);
        int red = Integer.parseInt(hex.substring(2, 4), 16);
        int green = Integer.parseInt(hex.substring(4, 6), 16);
        int blue = Integer.parseInt(hex.substring(6), 16);

        alpha += amount;

        // Only the upper bound is clamped. For example, 0x80FF0000 plus 100 gives alpha 228
        // (0xE4FF0000), while plus 200 gives 328, which is clamped to 255 (0xFFFF0000).
        return Color.argb(alpha > 255 ? 255 : alpha, red, green, blue);
    }

    /**
     * 增加透明度
     */
    public static int increaseAlpha(String hex, int amount) {

        // The string must be exactly the 8 hex digits AARRGGBB with no leading '#'. A '#' makes
        // parseInt throw NumberFormatException, and a longer string leaves extra digits in the
        // blue slice.
        int alpha = Integer.parseInt(hex.substring(0, 2), 16);
        int red = Integer.parseInt(hex.substring(2, 4), 16);
        int green = Integer.parseInt(hex.substring(4, 6), 16);
        int blue = Integer.parseInt(hex.substring(6), 16);

        alpha += amount;

        return Color.argb(alpha > 255 ? 255 : alpha, red, green, blue);
    }


    /**
     * 降低透明度
     */
    public static int decreaseAlpha(int color, int amount) {
        String hex = String.format("%08x", color);

        int alpha = Integer.parseInt(hex.substring(0, 2), 16);
        int red = Integer.parseInt(hex.substring(2, 4), 16);
        int green = Integer.parseInt(hex.substring(4, 6), 16);
        int blue = Integer.parseInt(hex.substring(6), 16);

        alpha -= amount;

        // The value is clamped at zero. For example, alpha 0x80 (128) minus 200 gives -72, which
        // becomes 0, so the colour turns fully transparent while RGB is kept.
        return Color.argb(alpha >= 0 ? alpha : 0, red, green, blue);
    }

    /**
     * 降低透明度
     */
    public static int decreaseAlpha(String hex, int amount) {

        int alpha = Integer.parseInt(hex.substring(0, 2), 16);
        int red = Integer.parseInt(hex.substring(2, 4), 16);
        int green = Integer.parseInt(hex.substring(4, 6), 16);
        int blue = Integer.parseInt(hex.substring(6), 16);

        alpha -= amount;

        return Color.argb(alpha >= 0 ? alpha : 0, red, green, blue);
    }

    /**
     * 解析hex到指定颜色
     */
    public static int parseColor(String hex) {

        // Uses the same 8-digit AARRGGBB layout with no '#'. toColorDrawable(String) relies on
        // this parser, so it has the same input rule.
        int a = Integer.parseInt(hex.substring(0, 2), 16);
        int r = Integer.parseInt(hex.substring(2, 4), 16);
        int g = Integer.parseInt(hex.substring(4, 6), 16);
        int b = Integer.parseInt(hex.substring(6), 16);

        return Color.argb(a, r, g, b);
    }

    /**
     * 深色RGB
     */
    public static int darkenRgb(int color, int amount) {
        String hex = String.format("%08x", color);

        int alpha = Integer.parseInt(hex.substring(0, 2), 16);
        int red = Integer.parseInt(hex.substring(2, 4), 16) - amount;
        int green = Integer.parseInt(hex.substring(4, 6), 16) - amount;
        int blue = Integer.parseInt(hex.substring(6), 16) - amount;

        // Alpha is left unchanged and each channel is clamped at 0. For example, 0xFF204060
        // darkened by 48 gives red 32-48 → 0, green 64-48 = 16 and blue 96-48 = 48, so the result
        // is 0xFF001030.
        return Color.argb(alpha, red < 0 ? 0 : red, green < 0 ? 0 : green, blue >= 0 ? blue : 0);
    }

    /**
     * 深色RGB
     */
    public static int darkenRgb(String hex, int amount) {

        int alpha = Integer.parseInt(hex.substring(0, 2), 16);
        int red = Integer.parseInt(hex.substring(2, 4), 16) - amount;
        int green = Integer.parseInt(hex.substring(4, 6), 16) - amount;
        int blue = Integer.parseInt(hex.substring(6), 16) - amount;

        return Color.argb(alpha, red < 0 ? 0 : red, green < 0 ? 0 : green, blue >= 0 ? blue : 0);
    }

    /**
     * 浅色RGB
     */
    public static int lightenRgb(int color, int amount) {
        String hex = String.format("%08x", color);

        int alpha = Integer.parseInt(hex.substring(0, 2), 16);
        int red = Integer.parseInt(hex.substring(2, 4), 16) + amount;
        int green = Integer.parseInt(hex.substring(4, 6), 16) + amount;
        int blue = Integer.parseInt(hex.substring(6), 16) + amount;

        // Each channel is clamped at 255. For example, 0xFFE0F010 lightened by 48 gives red 224+48
        // → 255, green 240+48 → 255 and blue 16+48 = 64, so the result is 0xFFFFFF40.
        return Color.argb(alpha, red > 255 ? 255 : red, green > 255 ? 255 : green, blue > 255 ? 255 : blue);
    }

    /**
     * 浅色RGB
     */
    public static int lightenRgb(String hex, int amount) {
        int alpha = Integer.parseInt(hex.substring(0, 2), 16);
        int red = Integer.parseInt(hex.substring(2, 4), 16) + amount;
        int green = Integer.parseInt(hex.substring(4, 6), 16) + amount;
        int blue = Integer.parseInt(hex.substring(6), 16) + amount;

        return Color.argb(alpha, red > 255 ? 255 : red, green > 255 ? 255 : green, blue > 255 ? 255 : blue);
    }

    /**
     * 取色值数组颜色索引16进制字符串
     */
    public static String toHexIndex(int intColor) {
        // Takes the absolute value of the packed colour and subtracts one. For example, opaque
        // black 0xFF000000 is -16777216; abs gives 16777216, minus 1 gives 16777215, which becomes
        // "ffffff".
        return Integer.toHexString(Math.abs(intColor) - 1);
    }

    /**
     * 支持图片获主色
     */
    public static int getDominantColor(Bitmap bitmap) {
        // Every pixel is boxed into the list first, so memory grows with width × height.
        ArrayList<Integer> list = getPixelColors(bitmap);
        // HashMap 的Key是颜色值.Value是每种颜色的多少
        HashMap<Integer, Integer> hashMap = new HashMap<Integer, Integer>();
        for (Integer integer : list) {
            // Removing the key before put() leaves the same map state as put() alone. Each
            // colour's count goes up by one per pixel.
            if (hashMap.containsKey(integer)) {
                Integer num = hashMap.get(integer);
                num++;
                hashMap.remove(integer);
                hashMap.put(integer, num);
            } else {
                hashMap.put(integer, 1);
            }
        }
        // 遍历上面的HashMap
        Iterator iter = hashMap.entrySet().iterator();
        int max = 0;
        int dominantColor = 0;
        while (iter.hasNext()) {
            Map.Entry entry = (Map.Entry) iter.next();
            Integer key = (Integer) entry.getKey();// 记录颜色值
            Integer val = (Integer) entry.getValue(); // 记录每种颜色的数量
            // Only a strictly larger count replaces the current best. Among colours that tie, the
            // winner is whichever the HashMap iterates first. With no pixels the method returns 0.
            if (max < val) {
                max = val;
                dominantColor = key;
            }
        }
        return dominantColor;
    }

    /**
     * 取图片颜色数组
     */
    public static ArrayList<Integer> getPixelColors(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int size = width * height;
        int pixels[] = new int[size];
        // 得到图片的所有像素
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        ArrayList<Integer> list = new ArrayList<Integer>();
        for (int i = 0; i < pixels.length; i++) {
            // 逐个取像素点
            int pixelColor = pixels[i];
            // Alpha is dropped and Color.rgb makes every entry opaque, so a transparent black
            // pixel counts as Color.BLACK.
            int r = (pixelColor & 0x00FF0000) >> 16;
            int g = (pixelColor & 0x0000FF00) >> 8;
            int b = pixelColor & 0x000000FF;
            int color = Color.rgb(r, g, b);
            list.add(color);
        }
        return list;
    }


    /**
     * 颜色转Drawable
     */
    public static Drawable toColorDrawable(int color) {
        return new ColorDrawable(color);
    }

    /**
     * 拼Hex
     */
    public static String toPaddedHex(int color) {
        // Only one-digit results are padded. For example, 5 → "05" and 255 → "ff", but 0x123 stays
        // "123" and negative values give 8 digits.
        String hex = Integer.toHexString(color);
        if (hex.length() == 1) {
            hex = "0" + hex;
        }
        return hex;
    }

    /**
     * 判黑色图片
     */
    public static boolean isBlackImage(Bitmap bitmap) {
        // This matches only when pure opaque black is the single most frequent pixel colour, not
        // when the image is merely dark.
        return getDominantColor(bitmap) == Color.BLACK;
    }

    /**
     * 判白色图片
     */
    public static boolean isWhiteImage(Bitmap bitmap) {
        return getDominantColor(bitmap) == Color.WHITE;
    }

    /**
     * 判断是否可解析的颜色值
     */
    public static boolean isValidHexColor(String hex) {
        // Accepts any 8-character string whose first character is a hex digit in either case. The
        // remaining seven characters are not examined here, so parseColor can still throw on them.
        return hex.length() == 8 && hex.length() > 0 && (
                hex.charAt(0) == '0' || hex.charAt(0) == '1' || hex.charAt(0) == '2' || hex.charAt(0) == '3' || hex.charAt(0) == '4' ||
                        hex.charAt(0) == '5' || hex.charAt(0) == '6' || hex.charAt(0) == '7' || hex.charAt(0) == '8' || hex.charAt(0) == '9' ||
                        hex.charAt(0) == 'A' || hex.charAt(0) == 'B' || hex.charAt(0) == 'C' || hex.charAt(0) == 'D' || hex.charAt(0) == 'E' ||
                        hex.charAt(0) == 'F' || hex.charAt(0) == 'a' || hex.charAt(0) == 'b' || hex.charAt(0) == 'c' || hex.charAt(0) == 'd' ||
                        hex.charAt(0) == 'e' || hex.charAt(0) == 'f'
        );
    }

    /**
     * 显示延时Toast
     */
    public static void showToastDelayed(final Activity activity, final String message, final long delayMillis) {
        // The work is posted to the UI thread so the toast and Handler below can be created from
        // any calling thread.
        activity.runOnUiThread(new Runnable() {
            public void run() {
                final Toast toast = Toast.makeText(activity, message, Toast.LENGTH_LONG);
                toast.show();
                // Created inside the UI-thread runnable, this Handler uses the main looper. The
                // toast is cancelled after delayMillis, so the delay can only shorten the
                // LENGTH_LONG display.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        toast.cancel();
                    }
                }, delayMillis);
            }
        });
    }

    /**
     * 颜色字符串转Drawable
     */
    public static Drawable toColorDrawable(String hex) {
        return new ColorDrawable(parseColor(hex));
    }

    /**
     * 截取屏幕
     */
    public static Bitmap captureScreen(Activity activity) {
        // 获取当前窗口的 View 并截屏
        View decorView = activity.getWindow().getDecorView();
        // The drawing cache must be enabled and built before getDrawingCache() returns content.
        // The crop below assumes the decor view is at least as large as the display metrics, since
        // createBitmap rejects a region beyond its source.
        decorView.setDrawingCacheEnabled(true);
        decorView.buildDrawingCache();
        Bitmap bitmap = Bitmap.createBitmap(decorView.getDrawingCache(), 0, 0,
                activity.getResources().getDisplayMetrics().widthPixels,
                activity.getResources().getDisplayMetrics().heightPixels);
        // The cache is released after the crop, so only the returned bitmap holds the captured
        // pixels.
        decorView.destroyDrawingCache();
        return bitmap;
    }
}
