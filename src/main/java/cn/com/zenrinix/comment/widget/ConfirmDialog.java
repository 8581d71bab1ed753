/*
 * A centered two-button confirmation dialog with an optional title. The constructor inflates the
 * layout and wires both buttons at once, so setTitleText and setConfirmListener can be chained
 * before the dialog is shown. onCreate then installs the view and sizes the window. Each button
 * reports to the listener, if one is set, and then dismisses the dialog.
 */
package cn.com.zenrinix.comment.widget;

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

import cn.com.zenrinix.comment.R;

import com.selrovel.core.utils.DensityUtils;

public class ConfirmDialog extends Dialog {

    private Context context;
    private ConfirmListener listener;
    private View dialogView;
    private TextView cancelButton, okButton;

    private TextView titleView;

    public ConfirmDialog(Context context) {
        super(context, R.style.confirm_dialog);
        this.context = context;
        initViews();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (dialogView != null) {
            setContentView(dialogView);
            setupWindow();
        }
    }

    private void setupWindow() {
        // Touching outside does not close the dialog. Back still cancels it, and that path does
        // not call the listener.
        setCanceledOnTouchOutside(false);
        Window dialogWindow = this.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Width is two thirds of the screen width, computed with integers. For example, a
        // 1080-pixel screen gives 4 * 1080 / 6 = 720.
        lp.width = 4 * DensityUtils.getScreenWidth() / 6;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    private void initViews() {
        this.dialogView = LayoutInflater.from(context).inflate(R.layout.module_comment_dialog_confirm_layout, null);
        this.titleView = (TextView) dialogView.findViewById(R.id.tv_confirm_title);
        this.cancelButton = (TextView) dialogView.findViewById(R.id.Button_Cancel);
        this.okButton = (TextView) dialogView.findViewById(R.id.Button_OK);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is optional; with none set, the button still dismisses the dialog.
                if (listener != null) {
                    listener.onCancel();
                }
                ConfirmDialog.this.dismiss();
            }
        });
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onConfirm();
                }
                ConfirmDialog.this.dismiss();
            }
        });
    }

    /**
     * Returns this so calls can be chained. A later call replaces the earlier listener, and
     * passing null turns reporting off.
     */
    public ConfirmDialog setConfirmListener(ConfirmListener listener) {
        this.listener = listener;
        return this;
    }

    public ConfirmDialog setTitleText(String title) {
        // A null or empty title hides the title view entirely instead of leaving a blank line.
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
            titleView.setVisibility(View.VISIBLE);
        } else {
            titleView.setVisibility(View.GONE);
        }

        return this;
    }

    public interface ConfirmListener {
        public void onCancel();

        public void onConfirm();
    }
}
