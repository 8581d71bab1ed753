/*
 * Displays a non-interactive tip bubble centred just above an anchor view. The constructor
 * measures the content once, so showAbove can place the popup from the cached width and height.
 */
package com.torvavel.news.login.baseview;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.torvavel.news.login.R;
import com.selrovel.core.utils.DensityUtils;

public class TipPopupWindow extends PopupWindow {

    private int popupHeight;
    private int popupWidth;

    public TipPopupWindow(Context context) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // 加载popupWindow的布局文件
        View contentView = inflater.inflate(R.layout.module_login_pop, null);
        setContentView(contentView);

        // 设置宽和高
        setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
        setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(0));

        // Not focusable or touchable, so touches and keyboard input keep going to the views
        // underneath.
        setFocusable(false);
        setTouchable(false);
        setOutsideTouchable(false);
        // A spec of 0 means UNSPECIFIED, so the view reports its natural size before it has ever
        // been laid out.
        contentView.measure(0, 0);

        popupWidth = contentView.getMeasuredWidth();
        popupHeight = contentView.getMeasuredHeight();
        setInputMethodMode(INPUT_METHOD_NEEDED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    public void showAbove(View anchor) {
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        // Repeated calls while the popup is showing do not reposition it.
        if (!isShowing()) {
            // Example: an anchor at x=100, y=500 that is 200 wide, with a 120 by 60 popup, gives x
            // = 100 + 100 - 60 = 140 and y = 500 - 60 - 1dp, leaving a 1dp gap above the anchor.
            showAtLocation(anchor, Gravity.NO_GRAVITY, location[0] + anchor.getWidth() / 2 - popupWidth / 2, location[1] - popupHeight - DensityUtils.dp2px(1.0F));
        }
    }
}
