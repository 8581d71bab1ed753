/*
 * Shows a centered dialog with a message, an image, a text field and two buttons, and reports taps
 * through a Listener. The constructor inflates the layout and wires the image and both buttons to
 * the listener field, which bindData sets from a Builder; onCreate attaches the view and sizes the
 * window. Unlike the other dialogs here, taps do not dismiss it, so closing is left to the
 * listener. Callers reach the text field and the image through the getters.
 */
package cn.torvavel.news.biz.core.ui.dialog;

import android.app.Dialog;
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.torvavel.news.biz.core.R;

import com.selrovel.core.utils.DensityUtils;

/**
 * Describe: 包含图形图像识别内容的对话框
 */

public class ZbGraphicDialog extends Dialog {

    /**
     * The listener is read at tap time, so one set later by bindData still receives taps; while it
     * is null, taps do nothing.
     */
    private ZbGraphicDialog.Listener listener;
    View contentView;
    TextView messageView;
    EditText inputField;
    ImageView imageView;
    Button rightButton;
    Button leftButton;

    public ZbGraphicDialog(Context context) {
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
        // The views are built at construction, so the getters and bindData work before show.
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.module_biz_layout_dialog_zb_graphic, null);
        messageView = contentView.findViewById(R.id.tv_message);
        inputField = contentView.findViewById(R.id.et_input_graphic);
        imageView = contentView.findViewById(R.id.iv_graphic);
        leftButton = contentView.findViewById(R.id.btn_left);
        rightButton = contentView.findViewById(R.id.btn_right);

        // There is no dismiss here, so the dialog stays open after a button tap.
        rightButton.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onRightClick();
                }
            }
        });
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onLeftClick();
                }
            }
        });

        // The image can be tapped as well, which calls onImageClick.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onImageClick();
                }
            }
        });
    }

    /**
     * Lets callers read the typed text; the dialog itself never reads it.
     */
    public EditText getInputField() {
        return inputField;
    }

    public ImageView getImageView() {
        return imageView;
    }

    /**
     * A null builder returns before any listener is set or called.
     */
    public void bindData(ZbGraphicDialog.Builder builder) {
        if (builder == null) {
            return;
        }

        if (!TextUtils.isEmpty(builder.message)) {
            messageView.setText(builder.message);

        } else {
            // The view is hidden, not cleared; later text will not make it visible again.
            messageView.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(builder.rightText)) {
            rightButton.setText(builder.rightText);
        }
        // Empty labels keep the layout's text.
        if (!TextUtils.isEmpty(builder.leftText)) {
            leftButton.setText(builder.leftText);
        }
        listener = builder.listener;

        // onImageClick runs once right away, the same callback that an image tap fires. Each
        // bindData call that carries a listener fires it again.
        if (listener != null) {
            listener.onImageClick();
        }
    }

    /**
     * Only defers to the parent.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(contentView);
        applyWindowStyle();
    }


    /**
     * 建造者
     */
    public static class Builder {
        /**
         * There is no title field, because bindViews looks up no title view.
         */
        String message;
        String leftText;
        String rightText;
        ZbGraphicDialog.Listener listener;

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setRightText(String rightText) {
            this.rightText = rightText;
            return this;
        }

        public Builder setListener(ZbGraphicDialog.Listener listener) {
            this.listener = listener;
            return this;
        }
        public Builder setLeftText(String leftText) {
            this.leftText = leftText;
            return this;
        }



    }

    /**
     * The callbacks carry no arguments; the listener reads state through getInputField and
     * getImageView.
     */
    public interface Listener {
        void onImageClick();

        void onRightClick();

        void onLeftClick();
    }

}
