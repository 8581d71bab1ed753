/*
 * Popup that shows two formatted times, a drag position and a total, above the progress strip
 * while the user drags. Its size is fixed once from the inflated layout's natural measurement.
 */
package com.obribex.dailyplayer.ui.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.obribex.dailyplayer.R;
import com.obribex.dailyplayer.utils.TimeFormatter;

public class DragInfoPopup extends PopupWindow {
    private View contentView;

    private TextView progressText;
    private TextView durationText;

    public DragInfoPopup(Context context) {
        initView(context);
    }

    private void initView(Context context) {
        contentView = LayoutInflater.from(context).inflate(R.layout.moudule_player_popuo_draginfo, null);

        progressText = contentView.findViewById(R.id.tv_drag_progress);
        durationText = contentView.findViewById(R.id.tv_drag_duration);
        // Measuring with UNSPECIFIED on both axes lets the layout report its natural size. That
        // size becomes the fixed popup width and height, so callers can read getWidth() before the
        // popup is first shown, as the centring code in ShortVideoProgressView does.
        contentView.measure(View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
                .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int popupHeight = contentView.getMeasuredHeight();
        int popupWidth = contentView.getMeasuredWidth();
        setOutsideTouchable(false);

        setContentView(contentView);

        setWidth(popupWidth);
        setHeight(popupHeight);
    }

    /**
     * Both values go through TimeFormatter.formatTime. Callers here pass the seek bar's progress
     * and max, so the popup shows the same scale the bar uses.
     */
    public void setTimeText(long progress, long duration) {
        String duraionStr = TimeFormatter.formatTime(duration);
        durationText.setText(duraionStr);

        String progressStr = TimeFormatter.formatTime(progress);
        progressText.setText(progressStr);
    }

}
