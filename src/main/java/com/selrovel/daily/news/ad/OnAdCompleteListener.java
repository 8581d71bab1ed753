/*
 * Declares a single no-argument callback for being told that an ad has completed.
 */
package com.selrovel.daily.news.ad;

/**
 * @Desc: 广告播放完成监听器
 */
public interface OnAdCompleteListener {

    void onComplete();

}
