/*
 * Copies views from the dialog's inflated layout into fields of a CommentWindowDialog and routes
 * clicks on the send, emoji-keyboard and close views to its handlers; unbind later reverses every
 * step. The constructor must run on the UI thread with a source that contains every referenced id,
 * and each instance supports exactly one unbind.
 */
package cn.com.zenrinix.comment.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.zenrinix.comment.R;
import cn.torvavel.news.biz.core.ui.widget.indicator.CircleIndicator;

public class CommentWindowDialog_ViewBinding implements Unbinder {
    private CommentWindowDialog target;
    /**
     * The three clickable views are kept here only so unbind can detach their listeners, since the
     * close view has no field on the target.
     */
    private View sendView;
    private View emojiKeyboardView;
    private View closeView;

    @UiThread
    public CommentWindowDialog_ViewBinding(CommentWindowDialog target, View source) {
        this.target = target;

        // The description string only feeds the error message that Utils raises when the id is
        // absent from source, so a layout missing any of these ids fails at bind time rather than
        // later.
        View view = Utils.findRequiredView(source, R.id.iv_send_comment, "field 'ivSendComment' and method 'onClick'");
        target.ivSendComment = Utils.castView(view, R.id.iv_send_comment, "field 'ivSendComment'", ImageView.class);
        sendView = view;
        // The debouncing listener drops rapid repeat clicks, so a double tap on send reaches the
        // dialog once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.etInputComment = Utils.findRequiredViewAsType(source, R.id.et_input_comment, "field 'etInputComment'", EditText.class);
        target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
        target.mTvReplay = Utils.findRequiredViewAsType(source, R.id.tv_replay, "field 'mTvReplay'", TextView.class);
        view = Utils.findRequiredView(source, R.id.module_biz_comment_emoji_keyboard, "field 'mEmojiKeyboard' and method 'onEmoji'");
        target.mEmojiKeyboard = Utils.castView(view, R.id.module_biz_comment_emoji_keyboard, "field 'mEmojiKeyboard'", ImageView.class);
        emojiKeyboardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onEmoji(v);
            }
        });
        target.mEmojiContainer = Utils.findRequiredView(source, R.id.module_biz_comment_emoji_container, "field 'mEmojiContainer'");
        target.mEmojiViewPager = Utils.findRequiredViewAsType(source, R.id.module_biz_comment_emoji_view_pager, "field 'mEmojiViewPager'", ViewPager.class);
        target.mCircleIndicator = Utils.findRequiredViewAsType(source, R.id.module_biz_emoji_indicator, "field 'mCircleIndicator'", CircleIndicator.class);
        // The close view is bound to a method only, with no target field.
        view = Utils.findRequiredView(source, R.id.iv_close_window, "method 'onClick'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Send and close share one handler, so onClick must tell them apart by the id of
                // v.
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CommentWindowDialog target = this.target;
        // A null target means unbind already ran; a second call fails instead of silently touching
        // null views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivSendComment = null;
        target.etInputComment = null;
        target.tvCommentNum = null;
        target.mTvReplay = null;
        target.mEmojiKeyboard = null;
        target.mEmojiContainer = null;
        target.mEmojiViewPager = null;
        target.mCircleIndicator = null;

        // Removing listeners drops the anonymous classes' references to target, so the views no
        // longer keep the dialog reachable.
        sendView.setOnClickListener(null);
        sendView = null;
        emojiKeyboardView.setOnClickListener(null);
        emojiKeyboardView = null;
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
