/*
 * A centred prompt dialog with a title, content text and two text options. Choosing either option
 * passes the dialog's key and that option's visible label to the OptionListener, then dismisses.
 * Views are inflated and wired in the constructor, so the chainable setters work before show.
 * onCreate attaches the view and sizes the window.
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

import cn.torvavel.news.biz.core.web.OptionListener;

import com.selrovel.core.R;
import com.selrovel.core.utils.DensityUtils;

/**
 * 提示内容弹窗
 */
public class ConfirmContentDialog extends Dialog {

    private TextView titleView;
    private TextView contentView;
    private TextView firstChoiceView;
    private TextView secondChoiceView;
    private View rootView;
    private OptionListener callback;
    private Context context;
    /**
     * Returned unchanged with every selection, so one listener can tell which prompt answered.
     */
    private String key;

    /**
     * initViews runs before callback and key are assigned. That is harmless because the click
     * handlers read these fields only when clicked.
     */
    public ConfirmContentDialog(Context context, OptionListener callback, String key) {
        super(context, R.style.confirm_dialog);
        this.context = context;
        this.initViews();
        this.callback = callback;
        this.key = key;
    }

    private void applyWindowStyle() {
        setCanceledOnTouchOutside(false);
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Multiplying before dividing keeps integer math from reducing 4/6 to 0: a 1080 px screen
        // gives 4320 / 6 = 720 px.
        lp.width = DensityUtils.getScreenWidth() * 4 / 6;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    private void initViews() {
        rootView = LayoutInflater.from(context).inflate(cn.torvavel.news.biz.core.R.layout.module_biz_dialog_confirm_content_layout, null);
        titleView = rootView.findViewById(cn.torvavel.news.biz.core.R.id.tv_title);
        contentView = rootView.findViewById(cn.torvavel.news.biz.core.R.id.tv_content);
        firstChoiceView = rootView.findViewById(cn.torvavel.news.biz.core.R.id.choose1);
        secondChoiceView = rootView.findViewById(cn.torvavel.news.biz.core.R.id.choose2);

        firstChoiceView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != callback) {
                    // The label is read from the view at click time, so it reflects the last
                    // setFirstChoice text.
                    callback.onOptionSelected(key,firstChoiceView.getText().toString());
                }
                ConfirmContentDialog.this.dismiss();
            }
        });
        secondChoiceView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != callback) {
                    callback.onOptionSelected(key,secondChoiceView.getText().toString());
                }
                ConfirmContentDialog.this.dismiss();
            }
        });

    }

    /**
     * Null or empty input clears the label to "" but leaves the option visible and clickable, and
     * a click then reports "".
     */
    public ConfirmContentDialog setFirstChoice(String first) {
        if (!TextUtils.isEmpty(first)) {
            firstChoiceView.setText(first);
        }else{
            firstChoiceView.setText("");
        }
        return this;
    }

    public ConfirmContentDialog setSecondChoice(String second) {
        if (!TextUtils.isEmpty(second)) {
            secondChoiceView.setText(second);
        }else{
            secondChoiceView.setText("");
        }
        return this;
    }

    /**
     * Content and title are hidden with GONE rather than emptied, so no blank space stays in the
     * layout.
     */
    public ConfirmContentDialog setContentText(String content) {
        if (!TextUtils.isEmpty(content)) {
            contentView.setText(content);
            contentView.setVisibility(View.VISIBLE);
        } else {
            contentView.setVisibility(View.GONE);
        }
        return this;
    }


    public ConfirmContentDialog setTitleText(String title) {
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
        // rootView is assigned in the constructor. Window attributes are applied after
        // setContentView, once the content is in place.
        if (null != rootView) {
            setContentView(rootView);
            applyWindowStyle();
        }
    }

}
