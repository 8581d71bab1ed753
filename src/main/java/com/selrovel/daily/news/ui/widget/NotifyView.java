/*
 * Inflates a notification-prompt banner into this layout and wires its two buttons. Both buttons
 * hide the banner and send a click event, each with its own id. The start button also sends the
 * user to notification settings before its event is sent.
 */
package com.selrovel.daily.news.ui.widget;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.biz.core.nav.Nav;

import com.selrovel.daily.news.R;

public class NotifyView extends RelativeLayout {
    RelativeLayout closeButton;
    TextView startButton;

    public NotifyView(Context context) {
        super(context);
        initView(context);
    }

    public NotifyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public NotifyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    /**
     * On KitKat and later this opens the system app-details settings screen for this app's
     * package. On older versions it navigates to an in-app settings route instead.
     */
    private void openNotificationSettings(Context mContext) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Intent intent = new Intent();
            // The context comes from getContext() and need not be an Activity, so the new-task
            // flag is needed for startActivity to work from it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", mContext.getPackageName(), null));
            mContext.startActivity(intent);
        } else {
            Nav.from(mContext).to("/user/center/secondary/setting");
        }
    }

    /**
     * With attachToRoot true, inflate returns this view with the layout's children added, so
     * findViewById on it finds both buttons.
     */
    public void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_module_news_notify,
                this,
                true);
        startButton = view.findViewById(R.id.tv_start);
        closeButton = view.findViewById(R.id.rl_close);

        closeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // GONE also removes the banner from layout, so surrounding views take up its
                // space.
                setVisibility(GONE);
                Analytics.newBuilder(getContext(), "700042", "AppTabClick", false)
                        .name("点击右上角开启消息推送通知关闭按钮")
                        .pageType("弹框")
                        .pageType("弹框")
                        .clickTabName("关闭开启消息推送通知")
                        .build()
                        .send();
            }
        });
        startButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                setVisibility(GONE);
                openNotificationSettings(getContext());
                Analytics.newBuilder(getContext(), "700041", "AppTabClick", false)
                        .name("点击马上开启消息推送通知")
                        .pageType("弹框")
                        .pageType("弹框")
                        .clickTabName("马上开启消息推送通知")
                        .build()
                        .send();
            }
        });


    }
}
