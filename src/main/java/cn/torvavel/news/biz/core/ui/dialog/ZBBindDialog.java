/*
 * Shows a centered one-button dialog with a title, a message and a description. The constructor
 * inflates the layout and wires the OK button. bindData copies a Builder's texts and listener into
 * the views, and onCreate attaches the view and sizes the window. A click dismisses the dialog and
 * then calls the listener if one is set.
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

public class ZBBindDialog extends AlertDialog implements View.OnClickListener {

    private View.OnClickListener okListener;

    View contentView;
    TextView titleView;
    TextView messageView;
    TextView descView;
    Button okButton;

    public ZBBindDialog(Context context) {
        super(context, android.R.style.Theme_Dialog);
        bindViews();
    }

    private void applyWindowStyle() {
        // Touches outside the dialog do not close it.
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Integer five sixths of the screen width: 720 gives 600.
        attributes.width = DensityUtils.getScreenWidth() * 5 / 6;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    private void bindViews() {
        // The views are built at construction, so bindData can run before show.
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.module_biz_layout_dialog_zb_bind, null);
        titleView = contentView.findViewById(R.id.tv_title);
        messageView = contentView.findViewById(R.id.tv_message);
        descView = contentView.findViewById(R.id.tv_desc);
        okButton = contentView.findViewById(R.id.btn_ok);
        okButton.setOnClickListener(this);
    }

    public void bindData(Builder builder) {
        if (builder == null) {
            return;
        }

        if (!TextUtils.isEmpty(builder.title)) {
            titleView.setText(builder.title);
        } else {
            titleView.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(builder.message)) {
            messageView.setText(builder.message);
        } else {
            messageView.setVisibility(View.GONE);
            // The description never shows without a message, so it is hidden too.
            descView.setVisibility(View.GONE);
        }

        // The description shows only when both message and desc are non-empty. Message "a" with
        // desc "" hides it, and message "" with desc "b" hides both lines.
        if (TextUtils.isEmpty(builder.desc) || TextUtils.isEmpty(builder.message)) {
            descView.setVisibility(View.GONE);
        } else {
            descView.setText(builder.desc);
        }

        // An empty text keeps the layout's label.
        if (!TextUtils.isEmpty(builder.okText)) {
            okButton.setText(builder.okText);
        }
        // The listener is overwritten even when null; clicks then only dismiss.
        okListener = builder.listener;
    }


    @Override
    public void onClick(View v) {
        // Every click dismisses the dialog before the listener runs.
        dismiss();
        if (okListener != null) {
            okListener.onClick(v);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view built in the constructor is attached here, when the dialog is first shown.
        setContentView(contentView);
        applyWindowStyle();
    }


    /**
     * 建造者
     */
    public static class Builder {
        /**
         * Unset fields stay null, and bindData handles null like empty through TextUtils.isEmpty.
         */
        String title;
        String message;
        String desc;
        String okText;
        View.OnClickListener listener;

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setDesc(String desc) {
            this.desc = desc;
            return this;
        }

        /**
         * Sets the listener for the single OK button.
         */
        public Builder setListener(View.OnClickListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setOkText(String okText) {
            this.okText = okText;
            return this;
        }
    }
}
