/*
 * Base for centred, title-less dialog fragments with a transparent background that close on an
 * outside touch. Subclasses give the layout, the size and the view setup. The window is configured
 * in onCreateView and sized in onStart, and initViews runs once the view exists. An optional
 * DialogListener hears show and dismiss.
 */
package com.selrovel.daily.news.ui.fragment;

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

import com.selrovel.daily.news.R;

public abstract class BaseDialogFragment extends DialogFragment {
    protected ViewGroup container;
    protected DialogListener listener;

    protected abstract int getDialogHeight();

    protected abstract int getDialogWidth();

    protected void setupWindow() {
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        getDialog().getWindow().setAttributes(params);
        // requestFeature must come before the dialog's content is set, which is why setupWindow
        // runs from onCreateView before the inflated view is attached.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(true);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setDialogListener(DialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.MyDialog);
    }

    protected abstract int getLayoutRes();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        setupWindow();
        View view = inflater.inflate(getLayoutRes(), container, false);
        // Keeps the parent passed in, which may be null.
        this.container = container;
        return view;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The listener is told before the base class finishes the dismissal.
        if (listener != null) listener.onDismiss();
        super.onDismiss(dialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sizing happens here, once the dialog window exists, using the width and height the
        // subclass returns.
        getDialog().getWindow().setLayout(getDialogWidth(), getDialogHeight());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    @Override
    public int show(FragmentTransaction transaction, String tag) {
        // The listener hears onShow before the transaction is handed to the base class. Only this
        // show overload notifies it.
        if (listener != null) listener.onShow();
        return super.show(transaction, tag);
    }

    protected abstract void initViews();

    public interface DialogListener {
        void onSelect(String result);

        void onCancel();

        void onShow();

        void onDismiss();
    }
}
