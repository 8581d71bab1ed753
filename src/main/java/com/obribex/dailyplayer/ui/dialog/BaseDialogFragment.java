/*
 * Supplies a bottom-anchored dialog shell for subclasses. onCreate sets a translucent no-title
 * theme, onCreateView configures the window and then inflates the subclass layout, and onStart
 * sizes the window from the subclass width and height. Subclasses give the layout id and both
 * dimensions through three abstract methods. An optional DialogListener, set with setListener, is
 * notified from show and onDismiss, and subclasses reach it through the protected field.
 */
package com.obribex.dailyplayer.ui.dialog;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.obribex.dailyplayer.R;

/**
 * 基类。
 */
public abstract class BaseDialogFragment extends DialogFragment {

    /**
     * Optional callback target; while it is null no notifications are sent. Subclasses read it
     * directly to forward their own events.
     */
    protected DialogListener mListener;
    /**
     * Keeps the container argument of the latest onCreateView call.
     */
    protected ViewGroup mContainerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Configuring happens before the view is returned because requestFeature must run before
        // the dialog's content is set, or Android throws.
        configureWindow(); // 窗口配置

        View mContentView = inflater.inflate(getLayoutId(), container, false);

        mContainerView = container;
        return mContentView;
    }

    /**
     * 窗口配置
     */
    protected void configureWindow() {

        // Gravity puts the window at the bottom, centred horizontally; the edited attributes are
        // written back with setAttributes so they take effect.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        params.windowAnimations = R.style.dialogAnim;
        getDialog().getWindow().setAttributes(params);

        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE); // 去除弹窗标题边框
        getDialog().setCanceledOnTouchOutside(true); // 点击外部可以取消
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); // 背景透明
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A translucent theme without a title bar stops the framework from drawing its own frame
        // around the custom layout.
        setStyle(STYLE_NORMAL, android.R.style.Theme_Translucent_NoTitleBar);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Sizing waits until onStart, when the dialog window exists, and uses whatever the
        // subclass returns.
        getDialog().getWindow().setLayout(getDialogWidth(), getDialogHeight());
    }

    /**
     * 布局
     */
    protected abstract int getLayoutId();

    /**
     * 宽度
     */
    protected abstract int getDialogWidth();

    /**
     * 高度
     */
    protected abstract int getDialogHeight();

    @Override
    public int show(FragmentTransaction transaction, String tag) {
        // The listener hears onShow before super.show adds the fragment to the transaction.
        if (mListener != null) {
            mListener.onShow();
        }
        return super.show(transaction, tag);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The listener is told before the base DialogFragment runs its own dismiss handling.
        if (mListener != null) {
            mListener.onDismiss2();
        }
        super.onDismiss(dialog);
    }


    public void setListener(DialogListener listener) {
        this.mListener = listener;
    }

    /**
     * BaseDialogFragment itself fires only onShow and onDismiss2; the other methods are fired by
     * subclasses or by objects they pass the listener to.
     */
    public interface DialogListener {
        void onDismiss2();

        void onCountChanged(String count);

        void onShow();

        void onCancel();

        void onRefresh();
    }
}
