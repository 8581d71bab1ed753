/*
 * Shows the points toast after a login. handleLoginScore shows a login-streak toast when the login
 * day count is positive and the notify asks for a popup. It shows the plain score toast when the
 * count is zero. Negative counts, a null bean, a null notify and a non-popup notify show nothing.
 * showScoreToast builds and shows its text inside a Runnable passed to DensityUtils.post.
 */
package cn.torvavel.news.biz.core.utils;

import android.text.TextUtils;

import cn.torvavel.news.biz.core.toast.ConsecutiveLoginToast;
import cn.torvavel.news.biz.core.toast.ToastUtil;
import cn.torvavel.news.biz.core.model.ScoreNotify;
import cn.torvavel.news.biz.core.model.ZBLoginBean;

import com.selrovel.core.R;
import com.selrovel.core.utils.DensityUtils;

public class ScoreNotifyUtils {

    private static void showScoreToast(final ScoreNotify scoreNotify) {
        if (scoreNotify == null) {
            return;
        }

        if (scoreNotify != null && scoreNotify.isPopup()) {
            DensityUtils.post(new Runnable() {
                @Override
                public void run() {
                    // The text is the task name plus a newline if a task is present, then the
                    // signed points with the 分 suffix. Task "Sign in" with 5 points gives "Sign
                    // in\n+5分"; 0 gives "+0分", and -3 gives "-3分" because the minus comes from the
                    // number.
                    StringBuffer buffer = new StringBuffer();
                    if (!TextUtils.isEmpty(scoreNotify.getTask())) {
                        buffer.append(scoreNotify.getTask()).append("\n");
                    }

                    if (scoreNotify.getObtained() >= 0) {
                        buffer.append('+');
                    }

                    buffer.append(scoreNotify.getObtained()).append("分");
                    ToastUtil.showIconToast(DensityUtils.getApp(), buffer, R.mipmap.module_core_ic_toast_score_notify);
                }
            });
        }
    }

    public static void handleLoginScore(ZBLoginBean zbLoginBean) {
        if (zbLoginBean != null
                && zbLoginBean.getScore_notify() != null
                && zbLoginBean.getScore_notify().isPopup()
                && zbLoginBean.getLogin_days() > 0
                ) {
            ConsecutiveLoginToast.showLoginStreakToast(DensityUtils.getApp(), zbLoginBean.getLogin_days(), zbLoginBean.getScore_notify().getObtained());
        } else if (zbLoginBean != null
                && zbLoginBean.getScore_notify() != null
                && zbLoginBean.getScore_notify().isPopup()
                && zbLoginBean.getLogin_days() == 0) {
            showScoreToast(zbLoginBean.getScore_notify());
        }
    }
}
