/*
 * Explains that adding a desktop shortcut may fail without the system permission, and offers two
 * buttons. The right button logs analytics event 200018, dismisses the dialog and calls the
 * confirm listener. The left button logs event 200019 and only dismisses. Both events carry the
 * channel's id and name, so the channel passed in must be non-null by the time a button is tapped.
 */
package com.selrovel.daily.news.addshortcut;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import cn.torvavel.news.analytics.Analytics;

import com.selrovel.daily.db.bean.ChannelBean;
import com.selrovel.daily.news.R;

public class AddShortCutDialog extends AppCompatDialog {
    /**
     * Used only to tag the analytics events with the channel's id and name.
     */
    private ChannelBean channel;
    /**
     * Optional; it may be null, and the right button then only dismisses.
     */
    OnConfirmListener listener;

    public AddShortCutDialog(Context context, ChannelBean channel) {
        super(context, R.style.add_shortcut_dialog);
        this.channel = channel;
    }

    /**
     * Returns this so the caller can chain show() after it.
     */
    public AddShortCutDialog setListener(OnConfirmListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_news_dialog_addshortcut_layout);
        TextView vSubTitle = findViewById(R.id.tv_subTitle);
        // Each view lookup is null-checked, so a layout without that id just skips the setup.
        if (vSubTitle != null) {
            // The hint text is built with the app's display name inserted from resources.
            vSubTitle.setText("若添加失败，请前往系统设置，为" + getContext().getResources().getString(R.string.app_name) + "打开\"创建桌面快捷方式\"的权限");
        }
        View vRight = findViewById(R.id.tv_right);
        if (vRight != null) {
            vRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Analytics.create(getContext(), "200018", "首页", false)
                            .eventName("点击\"了解详情\"")
                            .channelId(channel.getId())
                            .channelName(channel.getName())
                            .build()
                            .send();
                    // Dismissed before the listener runs. In ShortCutHelper the listener navigates
                    // to the channel's desktop URL.
                    dismiss();
                    if (listener != null) {
                        listener.onConfirm();
                    }
                }
            });
        }
        View vLeft = findViewById(R.id.tv_left);
        if (vLeft != null) {
            vLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Analytics.create(getContext(), "200019", "首页", false)
                            .eventName("点击\"返回\"")
                            .channelId(channel.getId())
                            .channelName(channel.getName())
                            .build()
                            .send();
                    dismiss();
                }
            });
        }
    }


    public interface OnConfirmListener {
        void onConfirm();
    }
}
