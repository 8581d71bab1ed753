/*
 * Builds a streak message and shows it as a plain text toast (type 0). For example, days 3 and
 * points 5 give "连续登录第3天 +5分".
 */
package cn.torvavel.news.biz.core.toast;

import android.content.Context;

/**
 * 连续登陆Toast
 */
public class ConsecutiveLoginToast {

    public static void showLoginStreakToast(Context context, int days, int points) {
        // 创建动态消息内容
        StringBuffer message = new StringBuffer()
                .append("连续登录第" + days + "天")  // 天数
                .append(" ")                    // 空格分隔
                .append("+" + points + "分");    // 积分奖励

        // 显示文字Toast
        ToastUtil.showTypedToast(context,message.toString(), 0);
    }



}
