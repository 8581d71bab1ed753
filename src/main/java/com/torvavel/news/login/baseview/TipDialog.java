/*
 * Shows a centred confirm/cancel dialog with an optional title. Views are inflated and wired in
 * the constructor, so the chained setters can run before show, and onCreate then attaches the
 * content and sizes the window. Either button first notifies the optional listener and then
 * dismisses the dialog.
 */
package com.torvavel.news.login.baseview;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.torvavel.news.login.R;
import com.selrovel.core.utils.DensityUtils;

public class TipDialog extends Dialog {

    private Context context;

    private View contentView;

    private TextView cancelButton;
    private TextView confirmButton;
    private TextView titleView;
    private OnDialogClickListener listener;

    public TipDialog(Context context) {
        super(context, R.style.confirm_dialog);
        this.context = context;
        initViews();
    }

    private void initViews() {
        // Inflated with a null parent because the dialog window hosts it, not a view tree; sizing
        // is applied to the window later in applyWindowLayout.
        contentView = LayoutInflater.from(context).inflate(R.layout.module_core_dialog_tip_layout, null);
        titleView = contentView.findViewById(R.id.tv_confirm_title);
        cancelButton = contentView.findViewById(R.id.Button_Cancel);
        confirmButton = contentView.findViewById(R.id.Button_OK);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional; with none set, the button just dismisses.
                if (listener != null) listener.onCancel();
                dismiss();
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onConfirm();
                dismiss();
            }
        });
    }

    public TipDialog setConfirmText(String text) {
        if (!TextUtils.isEmpty(text)) {
            confirmButton.setText(text);
        } else {
            // Null or empty text falls back to the default confirm string resource rather than
            // leaving the label blank.
            confirmButton.setText(context.getResources().getString(R.string.zb_mobile_ok));
        }
        return this;
    }

    public TipDialog setListener(OnDialogClickListener listener) {
        this.listener = listener;
        return this;
    }

    public TipDialog setTitleText(String text) {
        if (!TextUtils.isEmpty(text)) {
            titleView.setText(text);
        } else {
            // Null or empty text hides the title entirely instead of showing an empty line.
            titleView.setVisibility(View.GONE);
        }
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // contentView is assigned in the constructor, before onCreate runs, so this check only
        // guards against attaching a null view.
        if (contentView != null) {
            setContentView(contentView);
            applyWindowLayout();
        }
    }

    private void applyWindowLayout() {
        // Taps outside the window do not dismiss it.
        setCanceledOnTouchOutside(false);

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams pl;
        dialogWindow.setGravity(Gravity.CENTER);
        pl = dialogWindow.getAttributes();
        // Integer arithmetic multiplies before dividing: a 1080-pixel-wide screen gives 5400 / 6 =
        // 900 pixels.
        pl.width = 5 * DensityUtils.getScreenWidth() / 6;
        pl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(pl);
        dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    public interface OnDialogClickListener {
        void onConfirm();

        void onCancel();
    }
}
