/*
 * Collects free-text feedback in an EditText and keeps a character counter under it up to date.
 * onCreate binds the views, attaches a text watcher and the title and menu listeners, each built
 * on this activity, then fills the counter once. Pressing back hides the keyboard and, when text
 * has been typed, shows managed dialog 1 from onCreateDialog asking whether to discard it;
 * otherwise the screen just closes.
 */
package com.miredor;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import com.miredor.utils.KeyboardUtils;
import com.miredor.utils.StringUtils;
import com.miredor.views.BindableView;

public class FeedbackActivity extends BaseActivity {
    private int inputCount = 0;
    EditText feedbackContent;
    private TextView feedbackCounter;
    boolean hasChanged = false;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.v3_activity_feedback);
        setTitle(R.string.feedback);
        feedbackContent = (EditText) findViewById(R.id.feedback_content);
        feedbackCounter = (TextView) findViewById(R.id.feecback_number);
        // This placeholder is replaced straight away by updateCounter two lines below.
        feedbackCounter.setText(inputCount + "/500");
        listenTextChanges();
        updateCounter();

        getTitleLeftView().setOnClickListener(new FeedbackSubmitListener(this));

        ((BindableView) ViewFinder.find(R.id.btn_right_menu)).setClickListener(new MenuClickListener(this));

        setRightMenuVisible(true);

    }

    @Override
    protected Dialog onCreateDialog(int id) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("是否放弃已输入内容？");
        builder.setPositiveButton("确定", new ConfirmDiscardListener(this));
        builder.setNegativeButton("取消", new CancelDiscardListener(this));
        return builder.create();
    }

    @Override
    public void onBackPressed() {
        if (feedbackContent != null) {
            KeyboardUtils.hideKeyboard((View) feedbackContent);
        }

        if (StringUtils.isNotEmpty(feedbackContent.getText().toString())) {
            showDialog(1);
        } else {
            finish();
        }
    }

    private void listenTextChanges() {
        feedbackContent.addTextChangedListener(new ContentTextWatcher(this));
    }

    /**
     * Formats the current character count into the feedback_text_limit resource, passing it as a
     * string; for example, 12 typed characters become the argument "12".
     */
    final void updateCounter() {
        int length = feedbackContent.getText().toString().length();
        String s = String.format(getResources().getString(R.string.feedback_text_limit),String.valueOf(length));
        feedbackCounter.setText(s);
    }
}
