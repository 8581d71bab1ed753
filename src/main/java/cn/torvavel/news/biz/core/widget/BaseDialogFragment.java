/*
 * Provides a base for centred, title-less dialogs whose layout, size and view setup come from
 * subclasses through four abstract hooks. The fragment lifecycle sets the order: onCreate applies
 * the dialog style, onCreateView adjusts the window and inflates getLayoutId(), onViewCreated
 * calls initView(), and onStart sizes the window. An optional DismissListener is told when
 * show(FragmentTransaction, String) runs and when the dialog is dismissed.
 */
package cn.torvavel.news.biz.core.widget;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;

import cn.torvavel.news.biz.core.R;

public abstract class BaseDialogFragment extends DialogFragment {
    protected ViewGroup containerView;
    protected DismissListener listener;

    /**
     * Width and height go straight to Window.setLayout, so they may be pixel sizes or
     * ViewGroup.LayoutParams constants such as MATCH_PARENT.
     */
    protected abstract int getDialogHeight();

    protected abstract int getLayoutId();

    protected abstract int getDialogWidth();

    protected abstract void initView();

    /**
     * Runs from onCreateView, after the dialog exists but before the inflated view becomes its
     * content; requestFeature throws if called once content is set, so this cannot move later.
     */
    protected void configureWindow() {
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        getDialog().getWindow().setAttributes(params);
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(true);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setDismissListener(DismissListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.MyDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        configureWindow();
        View view = inflater.inflate(getLayoutId(), container, false);
        containerView = container;
        return view;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (listener != null) {
            listener.onDismiss();
        }
        super.onDismiss(dialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs after super.onStart has shown the dialog, so the subclass size replaces the
        // window's default layout.
        getDialog().getWindow().setLayout(getDialogWidth(), getDialogHeight());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    public int show(@NonNull FragmentTransaction transaction, @Nullable String tag) {
        // Fires before super.show commits the transaction, so the listener hears of it before the
        // dialog is visible.
        if (listener != null) {
            listener.onShow();
        }
        return super.show(transaction, tag);
    }


    /**
     * This class only calls onShow and onDismiss; onResult and onCancel are left for subclasses to
     * invoke.
     */
    public interface DismissListener {
        void onResult(String result);

        void onShow();

        void onCancel();

        void onDismiss();

    }
}
