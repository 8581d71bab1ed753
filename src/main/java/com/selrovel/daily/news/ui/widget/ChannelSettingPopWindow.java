/*
 * A popup offering two actions, add to channel and share. Tapping either one dismisses the popup
 * and then forwards the choice to the ActionListener given to setActionListener, while tapping the
 * root only dismisses it. The constructor can resize the background view so it fills the space
 * left above the popup.
 */
package com.selrovel.daily.news.ui.widget;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.selrovel.core.utils.DensityUtils;
import com.selrovel.daily.news.R;

public class ChannelSettingPopWindow extends PopupWindow {

    private ViewGroup mRootView;
    private View mBgView;
    private TextView mAddToChannelView;
    private Activity mActivity;
    private ActionListener mListener;
    private TextView mShareChannelView;

    public interface ActionListener {
        void onAddToChannel();

        void onShare();
    }

    public ChannelSettingPopWindow(View contentView, int width, int height, int closeHeight, Activity activity) {
        super(contentView, width, height);
        this.mActivity = activity;
        mRootView = contentView.findViewById(R.id.cl_root);
        mBgView = contentView.findViewById(R.id.view_bg);

        // With closeHeight 0 the layout's background height is kept. Otherwise it becomes the
        // screen-height value from DensityUtils minus closeHeight minus the popup height, e.g.
        // 2000 - 150 - 600 = 1250.
        if (closeHeight != 0) {
            ViewGroup.LayoutParams bgParam = mBgView.getLayoutParams();
            int bgHeight = DensityUtils.toPx(DensityUtils.getScreenHeight()) - closeHeight - height;
            bgParam.height = bgHeight;
        }

        mAddToChannelView = contentView.findViewById(R.id.tv_addto_channel);
        mShareChannelView = contentView.findViewById(R.id.tv_share_channel);

        setupClickListeners();
    }

    private void setupClickListeners() {

        mAddToChannelView.setOnClickListener((v) -> {
            if (isShowing()) {
                dismiss();
            }

            // A null listener is allowed; the tap then only closes the popup.
            if (mListener != null) {
                mListener.onAddToChannel();
            }

        });

        mShareChannelView.setOnClickListener(v -> {
            if (isShowing()) {
                dismiss();
            }

            if (mListener != null) {
                mListener.onShare();
            }
        });


        mRootView.setOnClickListener(v -> {
            dismiss();
        });

    }

    public void setActionListener(ActionListener listener) {
        this.mListener = listener;
    }


}
