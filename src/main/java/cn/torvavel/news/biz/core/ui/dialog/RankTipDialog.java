/*
 * Shows a centered dialog with a title, a message and left and right buttons. The constructor
 * inflates the layout and routes both buttons to onClick. A caller fills a Builder and passes it
 * to bindData, and onCreate attaches the inflated view and sizes the window. Each click dismisses
 * the dialog and then calls the listener stored for that button, if there is one.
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

public class RankTipDialog extends AlertDialog implements View.OnClickListener {

    private View.OnClickListener leftListener;
    private View.OnClickListener rightListener;
    View contentView;
    TextView titleView;
    TextView messageView;
    Button leftButton;
    Button rightButton;


    public RankTipDialog(Context context) {
        super(context, android.R.style.Theme_Dialog);
        // The views exist from construction on, so bindData works before the dialog is shown.
        bindViews();
    }

    private void applyWindowStyle() {
        // Touches outside the dialog do not close it.
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Five sixths of the screen width in integer math: 1080 gives 900, and 1000 gives 833.
        attributes.width = DensityUtils.getScreenWidth() * 5 / 6;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    private void bindViews() {
        // The layout is inflated without a parent; the window attributes set the size instead.
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.biz_core_layout_dialog_rank_tip, null);
        titleView = (TextView) contentView.findViewById(R.id.tv_title);
        messageView = (TextView) contentView.findViewById(R.id.tv_message);
        leftButton = (Button) contentView.findViewById(R.id.btn_left);
        rightButton = (Button) contentView.findViewById(R.id.btn_right);
        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
    }


    /**
     * A null builder changes nothing. An empty title or message hides its view, and a later call
     * with text sets the text but leaves the view hidden.
     */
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
        }

        // An empty button text keeps the layout's label.
        if (!TextUtils.isEmpty(builder.leftText)) {
            leftButton.setText(builder.leftText);
        }
        if (!TextUtils.isEmpty(builder.rightText)) {
            rightButton.setText(builder.rightText);
        }
        // Both listeners are overwritten, null included, which clears any earlier ones.
        leftListener = builder.leftListener;
        rightListener = builder.rightListener;
    }


    @Override
    public void onClick(View v) {
        dismiss();
        // The tapped view is matched against each button; a button with no listener only
        // dismisses.
        if (leftListener != null && v.equals(leftButton)) {
            leftListener.onClick(v);
        } else if (rightListener != null && v.equals(rightButton)) {
            rightListener.onClick(v);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view inflated in the constructor is attached only here, when the dialog is first
        // shown.
        setContentView(contentView);
        applyWindowStyle();
    }


    /**
     * 建造者
     */
    public static class Builder {
        /**
         * These fields stay null until set, and bindData treats null as empty.
         */
        String title;
        String message;
        String leftText;
        String rightText;

        /**
         * Each setter returns this so calls can be chained.
         */
        public Builder setLeftText(String leftText) {
            this.leftText = leftText;
            return this;

        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setLeftListener(View.OnClickListener leftListener) {
            this.leftListener = leftListener;
            return this;
        }

        public Builder setRightListener(View.OnClickListener rightListener) {
            this.rightListener = rightListener;
            return this;

        }

        public Builder setRightText(String rightText) {
            this.rightText = rightText;
            return this;
        }


        /**
         * These are private, yet the enclosing dialog can still read them, which Java allows for
         * nested classes.
         */
        private View.OnClickListener leftListener;
        private View.OnClickListener rightListener;


        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }


    }
}
