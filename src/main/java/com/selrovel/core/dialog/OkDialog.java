/*
 * Builds its view in code: a vertical LinearLayout holding a centred message and one button
 * labelled with the platform OK string. The setters return this, so a call can chain setMessage,
 * setConfirmText and setOnConfirmListener before show(). The click handler closes the dialog
 * before it tells the listener.
 */
package com.selrovel.core.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Message dialog with one confirm button; the button closes it and tells the listener.
 */
public class OkDialog extends Dialog implements View.OnClickListener {

    private final TextView messageView;
    private final Button confirmButton;
    /**
     * Stays null unless set; then the button only closes the dialog.
     */
    private OnConfirmListener listener;

    public OkDialog(Context context) {
        super(context);
        // 20dp in pixels, e.g. 40 at density 2.0; the bottom padding is half of that (20).
        int padding = (int) (20 * context.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(padding, padding, padding, padding / 2);
        messageView = new TextView(context);
        messageView.setGravity(Gravity.CENTER);
        layout.addView(messageView);
        confirmButton = new Button(context);
        confirmButton.setText(android.R.string.ok);
        confirmButton.setOnClickListener(this);
        layout.addView(confirmButton);
        setContentView(layout);
    }

    public OkDialog setMessage(CharSequence message) {
        messageView.setText(message);
        return this;
    }

    public OkDialog setConfirmText(CharSequence text) {
        confirmButton.setText(text);
        return this;
    }

    /**
     * Same as setConfirmText.
     */
    public OkDialog setButtonText(CharSequence text) {
        return setConfirmText(text);
    }

    public OkDialog setOnConfirmListener(OnConfirmListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onClick(View v) {
        // Dismissing first means the dialog is already closed when the listener runs, even if the
        // listener throws.
        dismiss();
        if (listener != null) {
            listener.onConfirm(v);
        }
    }

    public interface OnConfirmListener {
        void onConfirm(View view);
    }
}
