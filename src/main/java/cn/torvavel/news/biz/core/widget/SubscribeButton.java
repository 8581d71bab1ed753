/*
 * A FrameLayout that inflates a layout holding one checkbox and binds it through ButterKnife. It
 * passes the checkbox's check changes on to an optional listener and switches the label between
 * the subscribed and unsubscribed texts. setCheckedSilently and setSubscribeResult raise the
 * shared suppressCallback flag around setChecked, so a change made from code updates the label
 * without reaching the listener. Every constructor chains to the three-argument one, which does
 * the inflating and binding.
 */
package cn.torvavel.news.biz.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.torvavel.news.biz.core.R;
import cn.torvavel.news.biz.core.R2;

public class SubscribeButton extends FrameLayout implements CompoundButton.OnCheckedChangeListener {
    /**
     * Filled by ButterKnife.bind in initView and null until then.
     */
    @BindView(R2.id.cb_subscribe)
    CheckBox cbSubscribe;
    private CheckedChangeListener listener;
    // 不触发回调
    boolean suppressCallback;

    public SubscribeButton(@NonNull Context context) {
        this(context, null);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.module_news_widget_subscribe_button, this, true);
        // Binding must come after inflate, because the lookup of cb_subscribe searches the
        // children just inflated into this view.
        ButterKnife.bind(this);
        cbSubscribe.setOnCheckedChangeListener(this);
    }

    public void setCheckedSilently(boolean checked) {
        suppressCallback = true;  // 标记为“静默模式”

        cbSubscribe.setChecked(checked);

        suppressCallback = false;  // 恢复
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The label below is updated even when the callback is suppressed, so silent changes still
        // show the right text.
        if (listener != null && !suppressCallback) {
            listener.onCheckedChanged(buttonView, isChecked);
        }

        if (isChecked) {
            cbSubscribe.setText("已订阅");
        } else {
            cbSubscribe.setText("订阅");
        }
        // The flag is cleared after each change, so a silent call only covers the one change its
        // setChecked fires.
        suppressCallback = false;
    }

    /**
     * Replaces any earlier listener, and null turns relaying off.
     */
    public void setOncheckdChangeListener(CheckedChangeListener listener) {
        this.listener = listener;
    }

    public void setSubscribeResult(boolean isChecked) {
        suppressCallback = true;
        cbSubscribe.setChecked(isChecked);
        suppressCallback = false;
    }

    public interface CheckedChangeListener {
        void onCheckedChanged(CompoundButton buttonView, boolean isChecked);
    }

    public SubscribeButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SubscribeButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }
}
