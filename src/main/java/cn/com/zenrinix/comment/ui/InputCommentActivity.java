/*
 * Hosts CommentWindowDialog in an otherwise empty screen: it opens the dialog on creation from the
 * intent's "id" and "parent_id" extras and finishes with a result code once the dialog reports
 * success or cancellation.
 */
package cn.com.zenrinix.comment.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

import cn.torvavel.news.biz.core.data.comment.CommentDialogBean;

public class InputCommentActivity extends FragmentActivity implements CommentWindowDialog.CommentResultListener {

    @Override
    public void finish() {
        super.finish();
        //disable the animation
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // getStringExtra returns null for a missing extra, so either id can reach the bean as
        // null.
        String id = getIntent().getStringExtra("id");
        CommentWindowDialog.newInstance(new CommentDialogBean(id, getIntent().getStringExtra("parent_id"), null)).setListener(this)
                .show(getSupportFragmentManager(), "CommentWindowDialog");
    }

    @Override
    public void onCancel() {
        // Cancelling finishes the activity too, so the dialog and its host close together and the
        // caller sees RESULT_CANCELED.
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    @Override
    public void onSuccess() {
        setResult(Activity.RESULT_OK);
        finish();
    }
}
