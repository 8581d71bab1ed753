/*
 * A centred confirm dialog with a title, a cancel button and an OK button. Each button calls the
 * matching ConfirmListener method if one is set, then dismisses. The views are built in the
 * constructor so the setters can be chained before show. Passing empty text to setCancelText hides
 * the cancel button and its divider, leaving a single-button alert.
 */
package cn.torvavel.news.biz.core.ui.dialog;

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

import cn.torvavel.news.biz.core.R;

import com.selrovel.core.utils.DensityUtils;

public class ConfirmDialog extends Dialog {

    private TextView titleView;
    private TextView cancelButton;
    private TextView okButton;
    /**
     * The divider between the two buttons. findViewById yields null if the layout lacks the id,
     * which the setters check.
     */
    View buttonLine;
    private View rootView;
    private ConfirmListener listener;
    private Context context;

    public ConfirmDialog(Context context) {
        super(context, R.style.confirm_dialog);
        this.context = context;
        this.initViews();
    }

    private void applyWindowStyle() {
        setCanceledOnTouchOutside(false);
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Integer division truncates: a 1081 px screen gives 4324 / 6 = 720 px.
        lp.width = DensityUtils.getScreenWidth() * 4 / 6;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    private void initViews() {
        rootView = LayoutInflater.from(context).inflate(R.layout.module_core_dialog_confirm_layout, null);
        titleView = rootView.findViewById(R.id.tv_confirm_title);
        cancelButton = rootView.findViewById(R.id.Button_Cancel);
        okButton = rootView.findViewById(R.id.Button_OK);
        buttonLine = rootView.findViewById(R.id.view_btnLine);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) {
                    listener.onCancel();
                }
                // The dialog is dismissed whether or not a listener is set, and the callback runs
                // first.
                ConfirmDialog.this.dismiss();
            }
        });
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) {
                    listener.onConfirm();
                }
                ConfirmDialog.this.dismiss();
            }
        });

    }

    public ConfirmDialog setCancelText(String cancel) {
        if (cancelButton != null) {
            // Null or empty text hides the cancel button and the divider together, so no stray
            // line remains beside the OK button.
            if (TextUtils.isEmpty(cancel)) {
                cancelButton.setVisibility(View.GONE);
                if (buttonLine!=null){
                    buttonLine.setVisibility(View.GONE);
                }
            } else {
                cancelButton.setVisibility(View.VISIBLE);
                cancelButton.setText(cancel);
                if (buttonLine!=null){
                    buttonLine.setVisibility(View.VISIBLE);
                }
            }
        }
        return this;
    }

    /**
     * Empty text is ignored here and the layout's default OK label is kept, unlike setCancelText,
     * which hides its button.
     */
    public ConfirmDialog setOkText(String ok) {
        if (!TextUtils.isEmpty(ok)) {
            if (okButton != null) {
                okButton.setText(ok);
            }
        }
        return this;
    }

    public ConfirmDialog setListener(ConfirmListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * An empty title collapses the title view with GONE.
     */
    public ConfirmDialog setTitleText(String title) {
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
            titleView.setVisibility(View.VISIBLE);
        } else {
            titleView.setVisibility(View.GONE);

        }
        return this;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // rootView always exists by now; the window style is applied after the content view is
        // set.
        if (null != rootView) {
            setContentView(rootView);
            applyWindowStyle();
        }
    }


    /**
     * onConfirm answers the OK button and onCancel the cancel button; dismissal follows either
     * one.
     */
    public interface ConfirmListener {
        void onConfirm();

        void onCancel();
    }
}
