/*
 * Base class for dialog fragments anchored at the bottom of the screen. Subclasses supply a layout
 * resource and a size. This class gives the dialog a transparent, title-less window centred at the
 * bottom with the dialogAnim animation, and sets the window size in onStart. An optional
 * DialogCallback hears onShow before a transaction-based show and onDismiss before the dismissal
 * is passed up.
 */
package cn.torvavel.news.biz.core.ui.dialog;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;

import cn.torvavel.news.biz.core.R;

public abstract class BaseDialogFragment extends DialogFragment {
    /**
     * Holds the parent handed to onCreateView, which can be null for a dialog fragment.
     */
    protected ViewGroup container;
    protected DialogCallback listener;


    protected abstract int getLayoutResId();

    /**
     * 获取dialog宽度
     */
    protected abstract int getDialogWidth();

    protected abstract int getDialogHeight();

    public void setListener(DialogCallback dialogListener) {
        this.listener = dialogListener;
    }

    /**
     * Called from onCreateView, before the fragment's view is set as the dialog content. This
     * matters because requestFeature must come before content is set. Needs getDialog() to be
     * non-null.
     */
    protected void applyWindowParams() {
        WindowManager.LayoutParams params;
        params = getDialog().getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;//显示在屏幕底部
        params.windowAnimations = R.style.dialogAnim;//添加动画
        getDialog().getWindow().setAttributes(params);
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(true);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Translucent_NoTitleBar);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        applyWindowParams();
        View view = inflater.inflate(getLayoutResId(), container, false);
        this.container = container;
        return view;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (listener != null)
            listener.onDismiss();
        super.onDismiss(dialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The size comes from the subclass each time the fragment starts. Window.setLayout accepts
        // pixel sizes or LayoutParams constants such as MATCH_PARENT.
        getDialog().getWindow().setLayout(getDialogWidth(), getDialogHeight());
    }

    @Override
    public int show(FragmentTransaction transaction, String tag) {
        // onShow fires only through this overload, and it fires before the transaction is
        // committed.
        if (listener != null)
            listener.onShow();
        return super.show(transaction, tag);
    }

    /**
     * Implementers must provide the first five methods; onReload and onSeek default to no-ops.
     * This class itself calls only onShow and onDismiss.
     */
    public interface DialogCallback {
        void onShow();

        void onHide();

        void onCancel2();//取消

        void onDismiss();

        void onResult(String text);

        /**
         * The dialog reloaded its content.
         */
        default void onReload() {
        }

        /**
         * The dialog asks the player to seek to position.
         */
        default void onSeek(long position) {
        }
    }
}
