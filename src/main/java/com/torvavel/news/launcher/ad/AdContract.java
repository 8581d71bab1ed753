/*
 * Declares the ad contracts: a loader that yields the ad response as a Flowable, plus callback
 * interfaces for reporting shown, dismissed, success, display, completion and error events.
 */
package com.torvavel.news.launcher.ad;

import cn.torvavel.news.biz.core.data.AdResponse;

import io.reactivex.Flowable;

public interface AdContract {

    interface AdLoader {
        Flowable<AdResponse> load();
    }

    interface AdDisplayCallback {
        void onShown();

        void onDismissed();
    }

    interface AdLoadCallback {
        /**
         * 获取广告列表接口数据成功
         */
        void onSuccess(AdResponse data);

        void onDisplay(AdDisplayCallback callback);

        /**
         * 广告处理完成
         */
        void complete();

        /**
         * 出错
         *
         * @param msg 错误
         */
        void onError(String msg);
    }
}
