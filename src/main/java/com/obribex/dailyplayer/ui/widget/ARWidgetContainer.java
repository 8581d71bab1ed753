/*
 * A horizontal pill that shows one title on a fixed background. It inflates its layout into
 * itself. setTitle sets the text and then, once layout has counted the lines, sets vertical
 * padding of 5 dp for wrapped text or 0 dp for a single line, with 7 dp on the left and 10 dp on
 * the right.
 */
package com.obribex.dailyplayer.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.obribex.dailyplayer.R;
import com.selrovel.core.utils.DensityUtils;

public class ARWidgetContainer extends LinearLayout {

    private TextView titleView;

    public ARWidgetContainer(Context context) {
        this(context, null);
    }

    private void initView(Context context) {
        // With attachToRoot set to true, the returned view is this container, so the background
        // goes on the widget itself.
        View view = LayoutInflater.from(context).inflate(R.layout.module_player_ar_widget, this, true);
        titleView = view.findViewById(R.id.tv_ar);
        view.setBackgroundResource(R.drawable.module_player_ar_bg);
        setOrientation(LinearLayout.HORIZONTAL);
    }

    public ARWidgetContainer(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ARWidgetContainer(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void setTitle(String title) {
        titleView.setText(title);
        // The line count is only known after layout, so the padding check is posted to run later
        // instead of running now.
        titleView.post(new Runnable() {
            @Override
            public void run() {
                // Wrapped titles get 5 dp above and below; a single line gets no vertical padding.
                if (titleView.getLineCount() > 1) {
                    ARWidgetContainer.this.setPadding(DensityUtils.dp2px(7), DensityUtils.dp2px(5), DensityUtils.dp2px(10), DensityUtils.dp2px(5));
                } else {
                    ARWidgetContainer.this.setPadding(DensityUtils.dp2px(7), DensityUtils.dp2px(0), DensityUtils.dp2px(10), DensityUtils.dp2px(0));
                }
            }
        });
    }
}
