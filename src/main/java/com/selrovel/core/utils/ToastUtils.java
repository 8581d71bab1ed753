/*
 * Shows toasts. Every overload and alias ends in the three-argument show, which ignores a null
 * context and null or empty text. The message-only form takes its context from DensityUtils.
 */
package com.selrovel.core.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts of a message.
 */
public class ToastUtils {

    /**
     * Protected so that ToastHelper can extend this class.
     */
    protected ToastUtils() {
    }

    public static void show(Context context, CharSequence msg) {
        show(context, msg, Toast.LENGTH_SHORT);
    }

    public static void show(Context context, CharSequence msg, int duration) {
        if (context == null || msg == null || msg.length() == 0) {
            return;
        }
        // The application context keeps the toast from holding on to an Activity that may be
        // finishing.
        Toast.makeText(context.getApplicationContext(), msg, duration).show();
    }

    public static void show(Context context, int resId) {
        // The context is used here to resolve the string, so a null context throws here before the
        // null check in show is reached.
        show(context, context.getString(resId));
    }

    public static void show(CharSequence msg) {
        show(DensityUtils.getContext(), msg);
    }

    public static void showToast(Context context, CharSequence msg) {
        show(context, msg);
    }

    public static void showShort(Context context, CharSequence msg) {
        show(context, msg);
    }

    public static void showMessage(Context context, CharSequence msg) {
        show(context, msg);
    }

    public static void showError(Context context, CharSequence msg) {
        show(context, msg);
    }
}
