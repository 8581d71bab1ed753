/*
 * Per-request result: one loaded model, or a slot id with an error code.
 */
package com.selrovel.daily.ad.callback;

import com.selrovel.daily.ad.model.AdModel;

/**
 * @Description 广告加载回调
 */
public interface AdLoadListener {
    int ERROR_CODE = 10001;//默认错误码

    void onAdLoaded(AdModel adModel);

    void onLoadFailed(String slotId, int errorCode);
}
