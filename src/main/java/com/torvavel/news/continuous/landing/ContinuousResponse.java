/*
 * Holds the continuous-login reply: a day count and an optional score_notify block whose popup
 * flag decides whether the streak toast appears.
 */
package com.torvavel.news.continuous.landing;

import cn.torvavel.news.biz.core.model.SkipScoreInterface;

/**
 * 描述：连续登录
 */
public class ContinuousResponse implements SkipScoreInterface {
    //累计登录天数
    public int login_days;
    //积分通知
    public ScoreNotifyBean score_notify;

    public static class ScoreNotifyBean {
        public boolean popup;//是否弹出
        public int obtained;//获得
        public int balance;//总积分余额
        public String task;
    }
}
