/*
 * Shows a centered dialog with a title, a message and one confirm button. The constructor inflates
 * the layout and wires that button to onClick. bindData fills the texts and stores the listener
 * from a Builder, and onCreate attaches the view and sizes the window. A tap dismisses the dialog
 * and then calls the listener if one is set.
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

public class ZBSingleDialog extends AlertDialog implements View.OnClickListener {

    private View.OnClickListener listener;
    View contentView;
    TextView titleView;
    TextView messageView;
    Button confirmButton;
    Button secondButton;

    public ZBSingleDialog(Context context) {
        super(context, android.R.style.Theme_Dialog);
        bindViews();
    }

    private void applyWindowStyle() {
        // Touches outside the dialog do not close it.
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Integer five sixths of the screen width: 1000 gives 833.
        attributes.width = DensityUtils.getScreenWidth() * 5 / 6;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    private void bindViews() {
        // The views are built at construction, so bindData may run before show.
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.biz_core_layout_dialog_zb_single, null);
        titleView = contentView.findViewById(R.id.tv_title);
        messageView = contentView.findViewById(R.id.tv_message);
        confirmButton = contentView.findViewById(R.id.confirm_btn);
        // Only the confirm button is wired to this dialog's onClick.
        confirmButton.setOnClickListener(this);
    }


    /**
     * A null builder leaves the dialog as it was inflated.
     */
    public void bindData(Builder builder) {
        if (builder == null) {
            return;
        }

        if (!TextUtils.isEmpty(builder.title)) {
            titleView.setText(builder.title);
        } else {
            // The view is hidden, not cleared; later text will not make it visible again.
            titleView.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(builder.message)) {
            messageView.setText(builder.message);

        } else {
            messageView.setVisibility(View.GONE);
        }
        // An empty confirm text keeps the layout's label.
        if (!TextUtils.isEmpty(builder.confirmText)) {
            confirmButton.setText(builder.confirmText);
        }
        // The listener is overwritten even when null; clicks then only dismiss.
        listener = builder.listener;
    }


    @Override
    public void onClick(View v) {
        // The dialog is dismissed before the listener is called.
        dismiss();
        if (listener != null) {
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
         * These fields stay null until set, and bindData treats null like empty.
         */
        String title;
        String message;
        String confirmText;
        View.OnClickListener listener;

        /**
         * Each setter returns this so calls can be chained.
         */
        public Builder setConfirmText(String confirmText) {
            this.confirmText = confirmText;
            return this;

        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setListener(View.OnClickListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

    }
}
