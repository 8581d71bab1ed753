package com.torvavel.news.launcher.ad;

/**
 * Callbacks a host implements so ad pages can report clicks, advance, finish and set the
 * countdown.
 */
public interface AdNavigator {

    /**
     * 启动页广告点击
     */
    void onAdClicked();

    /**
     * 切换到下一个广告
     */
    void onNext();

    /**
     * 关闭启动页广告
     */
    void finishAd();

    /**
     * 设置广告时长
     */
    void setCountdown(long countdown);
}
