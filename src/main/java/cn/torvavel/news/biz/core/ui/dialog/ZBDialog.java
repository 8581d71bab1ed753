/*
 * Shows a centered two-button dialog whose buttons share one listener. The constructor inflates
 * the layout and routes both buttons to onClick. bindData sets the title, message and labels from
 * a Builder and keeps its listener, and onCreate attaches the view and sizes the window. A click
 * dismisses the dialog and then passes the tapped view on, so the listener tells the buttons apart
 * by comparing that view with leftButton or rightButton.
 */
package cn.torvavel.news.biz.core.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import cn.torvavel.news.biz.core.R;

import com.selrovel.core.utils.DensityUtils;

public class ZBDialog extends AlertDialog implements View.OnClickListener {

    private View.OnClickListener listener;
    View contentView;
    TextView titleView;
    TextView messageView;
    Button leftButton;
    Button rightButton;

    public ZBDialog(Context context) {
        super(context, android.R.style.Theme_Dialog);
        bindViews();
    }

    private void applyWindowStyle() {
        // Touches outside the dialog do not close it.
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Integer five sixths of the screen width: 1080 gives 900.
        attributes.width = DensityUtils.getScreenWidth() * 5 / 6;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    private void bindViews() {
        // The views are built at construction, so bindData can come before show.
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.biz_core_layout_dialog_zb, null);
        titleView = contentView.findViewById(R.id.tv_title);
        messageView = contentView.findViewById(R.id.tv_message);
        leftButton = contentView.findViewById(R.id.btn_left);
        rightButton = contentView.findViewById(R.id.btn_right);
        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
    }


    /**
     * A null builder is ignored. An empty title or message hides its view, and empty labels keep
     * the layout's text.
     */
    public void bindData(Builder builder) {
        if (builder == null) {
            return;
        }

        if (!TextUtils.isEmpty(builder.title)) {
            titleView.setText(builder.title);
        } else {
            // The view is hidden, not cleared; a later bindData with text will not make it visible
            // again.
            titleView.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(builder.message)) {
            messageView.setText(builder.message);

        } else {
            messageView.setVisibility(View.GONE);
        }

        // Either label can be set alone, and the other keeps its layout text.
        if (!TextUtils.isEmpty(builder.leftText)) {
            leftButton.setText(builder.leftText);
        }
        if (!TextUtils.isEmpty(builder.rightText)) {
            rightButton.setText(builder.rightText);
        }
        // The listener is overwritten even when null, which leaves clicks that only dismiss.
        listener = builder.listener;
    }


    @Override
    public void onClick(View v) {
        // Every click dismisses the dialog first, whichever button was tapped.
        dismiss();
        if (listener != null) {
            // v is the tapped button itself.
            listener.onClick(v);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Attaches the view built in the constructor when the dialog is first shown.
        setContentView(contentView);
        applyWindowStyle();
    }


    /**
     * 建造者
     */
    public static class Builder {
        /**
         * These fields stay null until set, and bindData reads them directly.
         */
        String title;
        String message;
        String leftText;
        String rightText;
        View.OnClickListener listener;

        public Builder setLeftText(String leftText) {
            this.leftText = leftText;
            return this;

        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * One listener serves both buttons.
         */
        public Builder setListener(View.OnClickListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setRightText(String rightText) {
            this.rightText = rightText;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }


    }
}
