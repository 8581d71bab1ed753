/*
 * Dialog fragment that shows a note before a permission request and can only be left through
 * onClose, which dismisses it and then tells the listener.
 */
package com.torvavel.news.widget.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;

import com.torvavel.news.launcher.R;

/**
 * 申请权限前的说明弹窗；关闭时通知监听者去申请权限
 */
public class PermissionNoteDialog extends DialogFragment {

    private PermissionNoteDialogListener listener;

    public interface PermissionNoteDialogListener {
        void onClose();
    }

    /**
     * Returns this so the listener can be set in the same expression that creates the dialog.
     */
    public PermissionNoteDialog setListener(PermissionNoteDialogListener listener) {
        this.listener = listener;
        return this;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        View view = inflater.inflate(R.layout.layout_permission_note_dialog, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // The transparent window lets the layout's own background show. Back presses and
            // outside taps are ignored, so onClose is the only exit.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
        }
    }

    void onClose() {
        // dismissAllowingStateLoss lets the close go through even after the host has saved its
        // state.
        dismissAllowingStateLoss();
        if (listener != null) {
            listener.onClose();
        }
    }
}
