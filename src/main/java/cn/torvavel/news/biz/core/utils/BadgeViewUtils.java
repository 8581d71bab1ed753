package cn.torvavel.news.biz.core.utils;

import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import cn.torvavel.news.biz.core.widget.MsgView;

/**
 * Desc:控制小红点相关属性工具类
 */
@SuppressWarnings("All")
public class BadgeViewUtils {


    /**
     * 设置小红点大小
     */
    public static void setBadgeSize(MsgView badgeView,int size) {
        // Null badge is ignored.
        if(badgeView == null) return;
        ViewGroup.LayoutParams layoutParams = badgeView.getLayoutParams();
        // The badge's layout params must be RelativeLayout params, or the cast throws
        // ClassCastException.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) layoutParams;
        lp.width = size;
        lp.height = size;
        badgeView.setLayoutParams(lp);
    }

    /**
     * 根据未读消息数量显示小红点，>0显示红点上的数字，<=0只显示无数字的小红点
     * @param badgeView 目标对象
     * @param count 未读消息数量
     */
    public static void setBadgeCount(MsgView badgeView,int count) {
        if(badgeView == null) return;
        ViewGroup.LayoutParams layoutParams = badgeView.getLayoutParams();
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) layoutParams;
        DisplayMetrics metrics = badgeView.getResources().getDisplayMetrics();
        badgeView.setVisibility(View.VISIBLE);
        // Zero or negative count shows a 5dp dot with no text and no stroke.
        if(count <=0) {
            badgeView.setStrokeWidth(0);
            badgeView.setText("");
            lp.width = (int) (5 * metrics.density);
            lp.height = (int) (5 * metrics.density);
            badgeView.setLayoutParams(lp);
        } else {
            // Numbered states share an 18dp height. One digit gets an 18dp square; two digits wrap
            // content with 6dp side padding; 100 and above shows "99+". At density 3, 18dp becomes
            // 54px.
            lp.height = (int) (18 * metrics.density);
            if (count > 0 && count < 10) { //0<num<10
                lp.width = (int) (18 * metrics.density);
                badgeView.setText(count + "");
            } else if (count > 9 && count < 100) { //9<num<100
                lp.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
                badgeView.setPadding((int) (6 * metrics.density), 0, (int) (6 * metrics.density), 0);
                badgeView.setText(count + "");
            } else { //num>99
                lp.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
                badgeView.setPadding((int) (6 * metrics.density), 0, (int) (6 * metrics.density), 0);
                badgeView.setText("99+");
            }
            badgeView.setLayoutParams(lp);
        }
    }
}
