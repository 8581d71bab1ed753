/*
 * Feedback screen that collects text and image URLs through a presenter and sends them with a
 * FeedbackSubmitter. The presenter builds the content view, and this activity implements its
 * FeedbackView callbacks onPickImages and onSubmit. onSubmit checks network, an in-flight submit
 * and empty text in that order, then shows loading until the callback reports completion, which
 * closes the screen, or an error, which keeps it open. onCreateDialog builds a confirmation dialog
 * for discarding typed input.
 */
package com.miredor.business.feedback;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.ViewGroup;

import com.miredor.BaseActivity;
import com.miredor.R;
import com.miredor.utils.NetworkUtils;
import com.miredor.utils.StringUtils;
import com.miredor.utils.ThemeUtils;

import java.util.LinkedList;
import java.util.List;

import rx.f_2;

/**
 * 意见反馈
 */
@ThemeUtils.ThemePair(
        day = R.style.Activity_AnimStyle,
        night = R.style.Activity_AnimStyle_Night
)
public class FeedbackActivity extends BaseActivity implements FeedbackContract.FeedbackView {

    private FeedbackContract.FeedbackPresenter presenter;
    private FeedbackSubmitter submitter;
    /**
     * Set when a submit starts and cleared in both completion and error callbacks, so a second tap
     * meanwhile only shows a toast.
     */
    private boolean submitting = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is created first because it supplies the view passed to setContentView; it
        // gets the content frame as parent.
        presenter = new FeedbackPresenterImpl(this, (ViewGroup) findViewById(android.R.id.content), this);
        setContentView(presenter.getContentView());
        setBackEnabled(true);
        submitter = new FeedbackSubmitter();
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("是否放弃已输入内容？");
        // Positive closes the screen, negative only dismisses; both are method references matching
        // DialogInterface.OnClickListener.
        builder.setPositiveButton("确定", this::onDiscardConfirmed);
        builder.setNegativeButton("取消", FeedbackActivity::onDialogCancel);
        return builder.create();
    }

    /**
     * 放弃修改确认按钮
     *
     * @param dialog 该对话框
     */
    final void onDiscardConfirmed(DialogInterface dialog, int which) {
        finish();
        dialog.dismiss();
    }

    static void onDialogCancel(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The exit animation is applied after default back handling has finished the activity.
        applyExitAnimation();
    }

    @Override
    public void onPickImages(int codeReq) {
        // The list callback copies each item's a() string in list order and hands them to
        // presenter.showImages; the String callback ignores its input.
        cn.finalteam.galleryfinal.c_2.a(1, new cn.finalteam.galleryfinal.c_2.a_2() {
            @Override
            public void a(int code, List<cn.finalteam.galleryfinal.b.b_2> list) {
                List<String> imagePaths = new LinkedList<>();
                for (cn.finalteam.galleryfinal.b.b_2 imageItem : list) {
                    imagePaths.add(imageItem.a());
                }
                presenter.showImages(imagePaths);
            }

            @Override
            public void a(int arg0, String arg1) {
            }
        });
    }

    @Override
    public void onSubmit(String content, List<String> imageLoadedUrls) {
        // Each failed check only shows a toast and leaves the input as it is.
        if (!NetworkUtils.isNetworkAvailable()) {
            presenter.showToast(R.string.net_error);
            return;
        }
        if (submitting) {
            presenter.showToast(R.string.loading);
            return;
        }
        if (StringUtils.isNotEmpty(content)) {
            submitting = true;
            presenter.showLoading(true);
            // imageLoadedUrls must not be null, since its iterator is taken here.
            submitter.submit(content, imageLoadedUrls.iterator(), new f_2<String>() {
                @Override
                public void i_() {
                    presenter.showLoading(false);
                    presenter.showToast(R.string.send_success);
                    submitting = false;
                    FeedbackActivity.this.finish();
                }

                @Override
                public void a(Throwable e) {
                    // The error callback keeps the screen and its input, so a retry works once the
                    // flag is cleared.
                    presenter.showLoading(false);
                    presenter.showToast(R.string.send_fail);
                    submitting = false;
                }

                // Per-item values are ignored; only completion and error change the screen.
                @Override
                public void a(String url) {
                }
            });
        } else {
            presenter.showToast(R.string.please_input_your_option);
        }
    }
}
