/*
 * Builds a centered confirm dialog with a message and two buttons; callers set its texts through
 * chained setters and get the choice through a ButtonClickListener. Views are inflated in the
 * constructor so the setters work before show. The content view and window size are applied only
 * in onCreate. A button click reports to the listener, if one is set, and then closes the dialog.
 */
package com.selrovel.daily.local.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.selrovel.core.utils.DensityUtils;
import com.selrovel.daily.news.R;

/**
 * 切换城市 dialog
 *
 */
public class SwitchCityDialog extends AlertDialog implements View.OnClickListener {

    View contentView;
    TextView titleView;
    TextView messageView;
    Button leftButton;
    Button rightButton;
    private ButtonClickListener listener;

    public SwitchCityDialog(@NonNull Context context) {
        // initViews runs here rather than in onCreate so the setters below find their views before
        // the dialog is shown.
        super(context, android.R.style.Theme_Dialog);
        initViews();
    }


    /**
     * Width is five sixths of the screen width in integer arithmetic, so 1080 px gives 900 px. The
     * transparent window background removes the default dialog frame, and adjust-resize shrinks
     * the window when the keyboard opens.
     */
    private void configureWindow() {
        // 点击外面不消失
        setCanceledOnTouchOutside(false);

        // 获取Window对象并设置参数
        Window w = getWindow();

        w.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = w.getAttributes();
        lp.width = DensityUtils.getScreenWidth() * 5 / 6;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        w.setAttributes(lp);
        w.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        w.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    private void initViews() {
        // Inflated without a parent because setContentView attaches it later in onCreate.
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.module_local_layout_dialog_switch_city, null);
        messageView = contentView.findViewById(R.id.tv_message);
        leftButton = contentView.findViewById(R.id.btn_left);
        rightButton = contentView.findViewById(R.id.btn_right);

        // 设置点击监听事件
        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
    }

    /**
     * 按钮点击回调接口
     */
    public interface ButtonClickListener {
        void onLeftClick(View view);

        void onRightClick(View view);
    }

    /**
     * Each text setter returns this for chaining and skips the call when the view was not found in
     * the layout.
     */
    public SwitchCityDialog setLeftText(String text) {
        if (leftButton != null) {
            leftButton.setText(text);
        }
        return this;
    }

    public SwitchCityDialog setMessageText(String text) {
        if (messageView != null) {
            messageView.setText(text);
        }
        return this;
    }

    /**
     * 设置回调接口
     */
    public void setListener(ButtonClickListener listener) {
        // Returns void, so it cannot be part of a setter chain; with a null listener, clicks only
        // close the dialog.
        this.listener = listener;
    }


    public SwitchCityDialog setRightText(String text) {
        if (rightButton != null) {
            rightButton.setText(text);
        }
        return this;
    }

    public SwitchCityDialog setTitleText(String text) {
        if (titleView != null) {
            titleView.setText(text);
        }
        return this;
    }

    /**
     * dismiss runs after every click, even when no listener is set.
     */
    @Override
    public void onClick(View view) {
        // 左/右点击
        if (view.getId() == R.id.btn_left) {
            if (listener != null) {
                listener.onLeftClick(view);
            }

        } else if (view.getId() == R.id.btn_right) {
            if (listener != null) {
                listener.onRightClick(view);
            }
        }
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // contentView was already inflated in the constructor, and the window is configured only
        // after it is set.
        setContentView(contentView);
        configureWindow();
    }

}
