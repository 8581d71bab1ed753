/*
 * Builds its view in code. Back presses and outside touches don't close it. finishWithMessage with
 * a non-empty message hides the spinner, shows the message and closes after MESSAGE_MILLIS; with
 * no message it closes at once. Every closing method ends in close, which dismisses only while the
 * dialog is showing, so repeated calls do nothing.
 */
package com.selrovel.core.load;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.selrovel.core.R;

/**
 * Modal progress dialog: a spinner over a line of text.
 */
public class LoadingDialog extends Dialog {

    /**
     * How long the final message stays, in milliseconds (one second).
     */
    private static final long MESSAGE_MILLIS = 1000;

    private final ProgressBar progressBar;
    private final TextView textView;

    public LoadingDialog(Context context) {
        super(context);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        // 20dp in pixels on each side, e.g. 60 at density 3.0.
        int padding = (int) (20 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        progressBar = new ProgressBar(context);
        layout.addView(progressBar);
        textView = new TextView(context);
        textView.setText(R.string.core_loading);
        textView.setGravity(Gravity.CENTER);
        layout.addView(textView);
        setContentView(layout);
    }

    public void setLoadingText(CharSequence text) {
        textView.setText(text);
    }

    /** Replaces the spinner with the message, then closes after a moment. */
    public void finishWithMessage(boolean success, String message) {
        // A null or empty message closes at once, like finish.
        if (message == null || message.isEmpty()) {
            finish(success);
            return;
        }
        progressBar.setVisibility(View.GONE);
        textView.setText(message);
        // Posting on the view runs close on the UI thread after the delay. If the dialog closed in
        // the meantime, close's isShowing check makes the late call do nothing.
        textView.postDelayed(new Runnable() {
            @Override
            public void run() {
                close();
            }
        }, MESSAGE_MILLIS);
    }

    public void finishWithText(boolean success, String message) {
        finishWithMessage(success, message);
    }

    /**
     * success is ignored; both outcomes close in the same way.
     */
    public void finish(boolean success) {
        close();
    }

    public void finish() {
        close();
    }

    public void dismissDialog() {
        close();
    }

    public void close() {
        if (isShowing()) {
            dismiss();
        }
    }
}
