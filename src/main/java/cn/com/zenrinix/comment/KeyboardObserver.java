/*
 * Detects the soft keyboard opening and closing for an Activity or Dialog. It listens to global
 * layout changes of the content view and measures how much of the screen bottom the window's
 * visible frame leaves uncovered. The static attach methods build an observer that registers
 * itself at once. Each layout pass compares the derived height with the threshold and calls the
 * listener only when the shown or hidden state flips. removeLayoutListener detaches it from the
 * view tree.
 */
package cn.com.zenrinix.comment;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.view.Display;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;

/**
 * 键盘弹窗高度控制
 */
public class KeyboardObserver implements ViewTreeObserver.OnGlobalLayoutListener {

    /** 屏幕高度和键盘高度的差值最小范围 */
    public static final int MIN_KEYBOARD_HEIGHT = 300;
    /** 当前是否弹出输入法 */
    private boolean keyboardShowing = false;
    /** 页面内容根布局 */
    private View contentView;
    /** 页面根窗口 */
    private Window window;
    /** 键盘高度发生变化的监听 */
    private OnKeyboardChangeListener listener;

    /**
     * Null or any object other than an Activity or Dialog leaves contentView and window null, so
     * nothing is registered and onGlobalLayout does nothing.
     */
    private KeyboardObserver(Object object) {
        if (object == null) {
            return;
        }
        if (object instanceof Activity) {
            contentView = findActivityContent((Activity) object);
            window = ((Activity) object).getWindow();
        } else if (object instanceof Dialog) {
            contentView = findDialogContent((Dialog) object);
            window = ((Dialog) object).getWindow();
        }

        if (contentView != null && window != null) {
            registerLayoutListener();
        }
    }

    /**
     * 注册结构监听器
     */
    private void registerLayoutListener() {
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    /**
     * 绑定Activity
     */
    public static KeyboardObserver attachToActivity(Activity activity) {
        return new KeyboardObserver(activity);
    }

    /**
     * 绑定Dialog
     */
    public static KeyboardObserver attachToDialog(Dialog dialog) {
        return new KeyboardObserver(dialog);
    }

    /**
     * 获取根布局
     */
    private View findActivityContent(Activity activity) {
        return activity.findViewById(android.R.id.content);
    }

    /**
     * 获取根布局
     */
    private View findDialogContent(Dialog dialog) {
        return dialog.findViewById(android.R.id.content);
    }

    /**
     * 获取屏幕高度
     */
    private int getScreenHeight() {
        Display display = window.getWindowManager().getDefaultDisplay();
        Point point = new Point();
        // getRealSize gives the full display height including system bars, while getSize, used
        // below API 17, may exclude them, which changes the difference computed in onGlobalLayout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            display.getRealSize(point);
        } else {
            display.getSize(point);
        }
        return point.y;
    }

    /**
     * 解除绑定
     */
    public void removeLayoutListener() {
        // Below API 16 the listener stays registered, as removeOnGlobalLayoutListener does not
        // exist there.
        if (contentView != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    }

    public boolean isKeyboardShowing() {
        return keyboardShowing;
    }

    /**
     * 注册键盘高度变化监听
     */
    public void setListener(OnKeyboardChangeListener listener) {
        this.listener = listener;
    }

    /**
     * 全局布局监听器实现
     */
    @Override
    public void onGlobalLayout() {
        if (contentView != null && window != null) {

            if (contentView.getHeight() == 0) {
                //视图未加载完毕时 高度为0
                return;
            }
            int screenHeight = getScreenHeight();

            Rect rect = new Rect();
            //获取根布局可视区
            window.getDecorView().getWindowVisibleDisplayFrame(rect);
            //屏幕高度 - 可视区底部 = 键盘高度
            int keyboardHeight = screenHeight - rect.bottom;

            // State is tracked only while a listener is set, and a height change that keeps the
            // same shown or hidden state produces no callback.
            if (listener != null) {
                boolean isShowing = false;

                if (keyboardHeight > MIN_KEYBOARD_HEIGHT) {
                    isShowing = true;
                }

                if (keyboardShowing != isShowing) {
                    keyboardShowing = isShowing;
                    listener.onKeyboardChanged(isShowing, keyboardHeight);
                }
            }
        }
    }

    public interface OnKeyboardChangeListener {
        /**
         * 当键盘状态发生变化时会触发回调
         *
         * @param isShowing 当前键盘的显示状态 true为显示中
         * @param keyboardHeight 当前的键盘高度
         */
        void onKeyboardChanged(boolean isShowing, int keyboardHeight);
    }
}
