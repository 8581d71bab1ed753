/*
 * A dialog fragment anchored to the bottom of the screen, where the user types a comment or a
 * reply and sends it. The host builds it with newInstance, which stores the bean in both the field
 * and the arguments. The host then chains setters for the input callback, the window callback, an
 * optional result listener and analytics. send checks the trimmed text, disables the send button
 * and hands the text to the input callback. On success it sets sent, asks the host to refresh
 * through the window callback, and dismisses. onDismiss then reports success or cancel to the
 * listener.
 */
package cn.com.zenrinix.comment.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.com.zenrinix.comment.CommentInputCallback;
import cn.com.zenrinix.comment.R;
import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.biz.core.data.comment.CommentDialogBean;
import cn.torvavel.news.biz.core.model.BaseData;
import cn.torvavel.news.biz.core.ui.widget.indicator.CircleIndicator;

import com.selrovel.core.load.LoadCallback;
import com.selrovel.core.utils.ToastUtils;

/**
 * The comment input window: writes a comment on an article (or a reply when the bean names a parent)
 * and sends it through its input callback.
 */
public class CommentWindowDialog extends DialogFragment {

    /**
     * The argument key under which the bean survives when the fragment is recreated from its
     * arguments.
     */
    private static final String KEY_BEAN = "comment_dialog_bean";
    /**
     * The counter shows the raw length, while send checks the trimmed length. For example, 501
     * characters ending in a space trim to 500 and still send.
     */
    private static final int MAX_LENGTH = 500;

    ImageView ivSendComment;
    EditText etInputComment;
    TextView tvCommentNum;
    TextView mTvReplay;
    ImageView mEmojiKeyboard;
    View mEmojiContainer;
    ViewPager mEmojiViewPager;
    CircleIndicator mCircleIndicator;

    private Unbinder unbinder;
    private CommentDialogBean bean;
    private CommentResultListener listener;
    private CommentInputCallback inputCallback;
    private CommentWindowCallback windowCallback;
    private Analytics analytics;
    /**
     * Set only on a successful submit; onDismiss reads it to choose between onSuccess and
     * onCancel.
     */
    private boolean sent;

    /**
     * What a host screen learns when the window closes.
     */
    public interface CommentResultListener {
        void onCancel();

        void onSuccess();
    }

    /**
     * A screen showing a comment list reloads it after a comment was sent.
     */
    public interface CommentWindowCallback {
        void refreshComments();
    }

    public static CommentWindowDialog newInstance(CommentDialogBean bean) {
        CommentWindowDialog dialog = new CommentWindowDialog();
        Bundle args = new Bundle();
        args.putSerializable(KEY_BEAN, bean);
        dialog.setArguments(args);
        // Setting the field directly lets a fresh instance skip reading the arguments. The
        // callbacks, listener and analytics live only in fields, so a dialog recreated by the
        // system has none of them.
        dialog.bean = bean;
        return dialog;
    }

    public CommentWindowDialog setListener(CommentResultListener listener) {
        this.listener = listener;
        return this;
    }

    public CommentWindowDialog setInputCallback(CommentInputCallback callback) {
        this.inputCallback = callback;
        return this;
    }

    /**
     * Another name for setInputCallback.
     */
    public CommentWindowDialog setCommentInputCallback(CommentInputCallback callback) {
        return setInputCallback(callback);
    }

    public CommentWindowDialog setWindowCallback(CommentWindowCallback callback) {
        this.windowCallback = callback;
        return this;
    }

    /**
     * This and setUpdateCommentListener are other names for setWindowCallback.
     */
    public CommentWindowDialog setCommentWindowCallback(CommentWindowCallback callback) {
        return setWindowCallback(callback);
    }

    public CommentWindowDialog setUpdateCommentListener(CommentWindowCallback callback) {
        return setWindowCallback(callback);
    }

    public CommentWindowDialog setAnalytics(Analytics analytics) {
        this.analytics = analytics;
        return this;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the bean from the arguments when the instance was recreated and newInstance
        // never set the field.
        if (bean == null && getArguments() != null) {
            bean = (CommentDialogBean) getArguments().getSerializable(KEY_BEAN);
        }
        // A default callback keeps send working when the host set none, including after
        // recreation.
        if (inputCallback == null) {
            inputCallback = new CommentInputCallback();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // No title bar, so the input layout fills the whole dialog window.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.module_comment_comment_window, container, false);
        unbinder = ButterKnife.bind(this, view);
        // A non-empty replayer name marks the window as a reply and shows whom it answers.
        if (bean != null && !TextUtils.isEmpty(bean.getReplayer())) {
            mTvReplay.setVisibility(View.VISIBLE);
            mTvReplay.setText("回复 " + bean.getReplayer());
        } else {
            mTvReplay.setVisibility(View.GONE);
        }
        mEmojiContainer.setVisibility(View.GONE);
        tvCommentNum.setText("0/" + MAX_LENGTH);
        etInputComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts every character typed, spaces included; the limit itself is enforced only
                // in send.
                tvCommentNum.setText(s.length() + "/" + MAX_LENGTH);
            }
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog can be null when the fragment is not being shown as a dialog, so the window is
        // checked before use.
        Window window = getDialog() != null ? getDialog().getWindow() : null;
        if (window != null) {
            // Full width and anchored to the bottom, so the window sits like an input bar over the
            // host screen.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
        }
    }

    public void onEmoji(View view) {
        mEmojiContainer.setVisibility(mEmojiContainer.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    public void onClick(View view) {
        if (view.getId() == R.id.iv_send_comment) {
            send();
        } else if (view.getId() == R.id.iv_close_window) {
            dismissAllowingStateLoss();
        }
    }

    private void send() {
        // Input made only of whitespace trims to empty and is refused with a toast before any
        // request is made.
        String content = etInputComment.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.show(getContext(), "评论内容不能为空");
            return;
        }
        if (content.length() > MAX_LENGTH) {
            ToastUtils.show(getContext(), "评论内容不能超过" + MAX_LENGTH + "字");
            return;
        }
        // The button stays disabled while the request runs so a second tap cannot post the comment
        // twice. onError and onCancel enable it again; on success the dialog is dismissed instead.
        ivSendComment.setEnabled(false);
        inputCallback.submit(bean, content, new LoadCallback<BaseData>() {
            @Override
            public void onSuccess(BaseData data) {
                sent = true;
                if (analytics != null) {
                    analytics.send();
                }
                ToastUtils.show(getContext(), "评论成功");
                if (windowCallback != null) {
                    windowCallback.refreshComments();
                }
                dismissAllowingStateLoss();
            }

            @Override
            public void onError(String message, int code) {
                // The null check covers a result that arrives after onDestroyView has unbound the
                // views.
                if (ivSendComment != null) {
                    ivSendComment.setEnabled(true);
                }
                ToastUtils.show(getContext(), TextUtils.isEmpty(message) ? "评论失败" : message);
            }

            @Override
            public void onCancel() {
                if (ivSendComment != null) {
                    ivSendComment.setEnabled(true);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onDismiss(@NonNull android.content.DialogInterface dialog) {
        super.onDismiss(dialog);
        if (listener != null) {
            // Runs for every dismissal: the close button, a dismiss after a successful send, or
            // the user leaving the dialog.
            if (sent) {
                listener.onSuccess();
            } else {
                listener.onCancel();
            }
        }
    }
}
