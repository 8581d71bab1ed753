/*
 * A dialog that fills the whole window and shows a title, a message and a close button. The
 * content is inflated and its views are found in the constructor, so setTitleText and
 * setMessageText can be chained before show. onCreate then sets the content view and applies the
 * window parameters. The close button dismisses the dialog, and touches outside it do not cancel.
 */
package com.selrovel.zjxw.detail.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrovel.zjxw.detail.R;

public class FullScreenDialog extends Dialog {

    private Context context;
    private View contentView;

    private ImageView closeView;
    private TextView titleView;
    private TextView messageView;

    public FullScreenDialog(Context context) {
        super(context, R.style.fullscreen_dialog);
        this.context = context;
        initViews();
    }

    /**
     * Runs from onCreate after setContentView. It sizes the window to MATCH_PARENT in both
     * directions and uses ADJUST_RESIZE so the window shrinks when the soft keyboard opens.
     */
    private void applyWindowParams() {
        setCanceledOnTouchOutside(false);

        final Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
        dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    private void initViews() {
        // Inflated with no parent, so the layout's own root size is ignored and applyWindowParams
        // sets the size instead.
        contentView = LayoutInflater.from(context).inflate(R.layout.module_detail_dialog_fullscreen_layout, null);

        titleView = contentView.findViewById(R.id.tv_dialog_fullscreen_title);
        messageView = contentView.findViewById(R.id.tv_dialog_fullscreen_message);
        closeView = contentView.findViewById(R.id.btn_dialog_fullscreen_close);

        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * An empty or null message leaves the layout's default text in place.
     */
    public FullScreenDialog setMessageText(String msg){
        if (!TextUtils.isEmpty(msg)){
            messageView.setText(msg);
        }
        return this;
    }

    /**
     * An empty or null title hides the title view entirely instead of showing blank text.
     */
    public FullScreenDialog setTitleText(String title) {
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        } else {
            titleView.setVisibility(View.GONE);
        }
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (contentView != null) {
            setContentView(contentView);
            applyWindowParams();
        }
    }
}
