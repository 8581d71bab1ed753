package cn.torvavel.news.biz.core.utils;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

/**
 * Toast Util
 */
public class ToastUtils {

    /**
     * While false, every method here does nothing.
     */
    private static boolean enabled = true;

    private ToastUtils() {
        throw new UnsupportedOperationException("不能被实例化");
    }

    /**
     * One Toast is shared by all show methods. Context and duration are taken only when it is
     * first created. Later calls just replace the text, so their duration is ignored.
     */
    private static Toast toast;

    /**
     * 控制ToastUtils是否生效
     *
     * @param enabled
     */
    public static void setEnabled(boolean enabled) {
        ToastUtils.enabled = enabled;
    }

    /**
     * 弹出用于短暂显示的toast提示 资源Id
     *
     * @param duration         显示时长
     * @param context          上下文
     * @param id               资源Id
     * @param customView       自定义视图 为null，系统默认视图
     * @param enableCustomSize 是否开启自定义位置
     * @param gravity          位置
     * @param xOffsets         X偏移量
     * @param yOffsets         Y偏移量
     * @param enableMargin     是否开启 设置每一个输入参数实例的边距
     * @param horizontalMargin 该警告在相对到的屏幕尺寸中的水平边距
     * @param verticalMargin   该警告在相对到的屏幕尺寸中的垂直边距
     */
    public static void showRes(Context context, int id, int duration, View customView, boolean enableCustomSize,
                               int gravity, int xOffsets, int yOffsets, boolean enableMargin,
                               float horizontalMargin, float verticalMargin) {
        if (enabled) {

            if (toast == null) {
                toast = Toast.makeText(context, id, duration);
            } else {
                toast.setText(id);
            }
            // 设置自定义视图
            if (customView != null) {
                // A gravity or margin set here stays on the shared Toast for later calls that do
                // not pass it; with a custom view the Toast is dropped after show, below.
                toast.setView(customView);
            }
            // 设置每一个输入参数实例的边距
            if (enableMargin) {
                // Margins are fractions of the screen size, as Toast.setMargin takes them.
                toast.setMargin(horizontalMargin, verticalMargin);
            }
            // 设置自定义位置
            if (enableCustomSize) {
                toast.setGravity(gravity, xOffsets, yOffsets);
            }

            toast.show();
            if (customView != null) {
                // A Toast with a custom view cannot take setText, so the next call creates a new one.
                toast = null;
            }
        }
    }

    /**
     * 弹出用于短暂显示的toast提示字符串
     *
     * @param duration         显示时长
     * @param context          上下文
     * @param onlyText         显示的文本
     * @param customView       自定义视图，为null，系统默认视图
     * @param enableCustomSize 是否开启自定义位置
     * @param gravity          位置
     * @param xOffsets         X偏移量
     * @param yOffsets         Y偏移量
     * @param enableMargin     是否开启设置每一个输入参数实例的边距
     * @param horizontalMargin 该警告在相对到的屏幕尺寸中的水平边距
     * @param verticalMargin   该警告在相对到的屏幕尺寸中的垂直边距
     */
    public static void showText(Context context, CharSequence onlyText, int duration, View customView,
                                boolean enableCustomSize, int gravity, int xOffsets, int yOffsets, boolean enableMargin,
                                float horizontalMargin, float verticalMargin) {
        if (enabled) {

            // Same rules as showRes: the duration applies only when the first Toast is created.
            if (toast == null) {
                toast = Toast.makeText(context, onlyText, duration);
            } else {
                toast.setText(onlyText);
            }
            // 设置自定义视图
            if (customView != null) {
                toast.setView(customView);
            }
            // 设置每一个输入参数实例的边距
            if (enableMargin) {
                toast.setMargin(horizontalMargin, verticalMargin);
            }
            // 设置自定义位置
            if (enableCustomSize) {
                toast.setGravity(gravity, xOffsets, yOffsets);
            }

            toast.show();
            if (customView != null) {
                // A Toast with a custom view cannot take setText, so the next call creates a new one.
                toast = null;
            }
        }
    }

    /**
     * 弹出有自定义位置的toast提示字符串
     *
     * @param duration 显示时长
     * @param context  上下文
     * @param onlyText 显示的文本
     * @param gravity  位置
     * @param xOffsets X偏移量
     * @param yOffsets Y偏移量
     */
    public static void showTextAtPosition(Context context, CharSequence onlyText, int duration, int gravity,
                                          int xOffsets, int yOffsets) {
        if (enabled) {

            if (toast == null) {
                toast = Toast.makeText(context, onlyText, duration);
            } else {
                toast.setText(onlyText);
            }
            // Gravity is set on every call, overriding any earlier placement.
            toast.setGravity(gravity, xOffsets, yOffsets);
            toast.show();
        }
    }

    /**
     * 弹出有自定义视图的toast提示字符串
     *
     * @param context    上下文
     * @param onlyText   显示的文本
     * @param durationIn 显示时长
     * @param customView 自定义视图
     */
    public static void showTextWithView(Context context, CharSequence onlyText, int durationIn, View customView) {
        if (enabled) {
            if (toast == null) {
                toast = Toast.makeText(context, onlyText, durationIn);
            } else {
                toast.setText(onlyText);
            }
            // Without a view, whatever view the shared Toast already has is kept.
            if (customView != null) {
                toast.setView(customView);
            }
            toast.show();
            if (customView != null) {
                // A Toast with a custom view cannot take setText, so the next call creates a new one.
                toast = null;
            }
        }
    }

    /**
     * 弹出用于短暂显示的toast提示(资源Id)
     *
     * @param context    上下文
     * @param messageRes 显示的资源Id
     * @param durationIn 显示时长
     */
    public static void showResWithDuration(Context context, int messageRes, int durationIn) {
        if (enabled) {
            if (toast == null) {
                toast = Toast.makeText(context, messageRes, durationIn);
            } else {
                toast.setText(messageRes);
            }
            toast.show();
        }
    }

    /**
     * 弹出用于短暂显示的toast提示(字符串)
     *
     * @param context  上下文
     * @param onlyText 显示的文本
     * @param duration 显示时长
     */
    public static void showTextWithDuration(Context context, CharSequence onlyText, int duration) {
        if (enabled) {

            if (toast == null) {
                toast = Toast.makeText(context, onlyText, duration);
            } else {
                toast.setText(onlyText);
            }
            toast.show();
        }
    }

    /**
     * 弹出短时间显示的toast提示（资源Id）
     *
     * @param context    上下文
     * @param durationIn 显示的资源Id
     */
    public static void showResShort(Context context, int durationIn) {
        if (enabled) {
            if (toast == null) {
                // LENGTH_SHORT applies only when the shared Toast does not yet exist.
                toast = Toast.makeText(context, durationIn, Toast.LENGTH_SHORT);
            } else {
                toast.setText(durationIn);
            }

            toast.show();
        }
    }

    /**
     * 弹出短时间显示的toast提示（字符串）
     *
     * @param context  上下文
     * @param onlyText 显示的文本
     */
    public static void showTextShort(Context context, CharSequence onlyText) {
        if (enabled) {

            if (toast == null) {
                toast = Toast.makeText(context, onlyText, Toast.LENGTH_SHORT);
            } else {
                toast.setText(onlyText);
            }
            toast.show();
        }
    }

    /**
     * 弹出长时间显示的toast提示（资源Id）
     *
     * @param context    上下文
     * @param durationIn 显示的资源Id
     */
    public static void showResLong(Context context, int durationIn) {
        if (enabled) {

            if (toast == null) {
                // Likewise, LENGTH_LONG is used only on creation; after that the first call's
                // duration stays.
                toast = Toast.makeText(context, durationIn, Toast.LENGTH_LONG);
            } else {
                toast.setText(durationIn);
            }
            toast.show();
        }
    }

    /**
     * 弹出长时间显示的toast提示（字符串）
     *
     * @param context  上下文
     * @param onlyText 显示的文本
     */
    public static void showTextLong(Context context, CharSequence onlyText) {
        if (enabled) {
            if (toast == null) {
                toast = Toast.makeText(context, onlyText, Toast.LENGTH_LONG);
            } else {
                toast.setText(onlyText);
            }
            toast.show();
        }
    }

    /**
     * 弹出带icon的toast提示（字符串）
     *
     * @param context    上下文
     * @param onlyText   显示的文本
     * @param durationIn 显示时长
     * @param resId      显示的资源ID
     * @param gravity    位置
     * @param xOffsets   X偏移量
     * @param yOffsets   Y偏移量
     */
    public static void showImageText(Context context, CharSequence onlyText, int resId, int durationIn, int gravity,
                                     int xOffsets, int yOffsets) {
        if (enabled) {

            if (toast == null) {
                toast = Toast.makeText(context, onlyText, durationIn);
            } else {
                toast.setText(onlyText);
            }
            toast.setGravity(gravity, xOffsets, yOffsets);
            // Relies on the Toast's view being a LinearLayout. The icon goes in at index 0, before
            // the text.
            LinearLayout toastView = (LinearLayout) toast.getView();
            if (toastView.getChildAt(0) instanceof ImageView) {
                toastView.removeViewAt(0);
            }
            ImageView imageCodeProject = new ImageView(context);
            imageCodeProject.setImageResource(resId);
            toastView.addView(imageCodeProject, 0);
            toast.show();
        }
    }

    /**
     * 取消Toast
     */
    public static void cancel() {
        if (enabled && toast != null) {
            toast.cancel();
        }
    }
}
