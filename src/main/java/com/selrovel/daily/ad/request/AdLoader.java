/*
 * Requests one ad as soon as it is constructed. It passes the slot, sizes and timeout to the ad
 * service held by AdManager and registers a callback that reports back through AdLoadListener. A
 * loaded response becomes an AdModel built from the first creative's user-defined JSON and tagged
 * with this loader's slot id, ad type and position. Failures are passed on with the service's
 * error code.
 */
package com.selrovel.daily.ad.request;

import android.app.Activity;

import com.aliyun.config.properties.OAProperties;
import com.aliyun.config.properties.creative.Creative;
import com.aliyun.config.properties.creative.CreativeResponse;
import com.aliyun.config.properties.model.AdSlot;
import com.aliyun.config.properties.model.Size2;
import com.google.gson.Gson;
import com.selrovel.daily.ad.AdManager;
import com.selrovel.daily.ad.callback.AdLoadListener;
import com.selrovel.daily.ad.model.AdModel;
import com.selrovel.daily.ad.model.AdType;

import ad.sdk.app.SdkLog;
import app.callback.AdLoadCallback;

public class AdLoader {
    private AdLoadListener listener;
    private int position;
    private String slotId;
    private AdType adType;

    public AdLoader(Activity context,
                    String slotId,
                    Size2[] size2s,
                    AdSlot adSize,
                    AdLoadListener listener,
                    AdType type,
                    int position,
                    int timeout) {
        this.listener = listener;
        this.position = position;
        this.slotId = slotId;
        this.adType = type;

        OAProperties properties = new OAProperties(context, slotId, size2s, adSize);
        // The callback reads this loader's fields, which is why they are assigned above before the
        // request starts.
        properties.setLoader(createAdListener());
        properties.setTimeoutMillis(timeout);

        AdManager.getInstance().getOaService().loadAd(properties);
    }

    /**
     * 创建广告回调
     */
    public AdLoadCallback createAdListener() {
        return new AdLoadCallback() {
            @Override
            public void onError(int i) {
                SdkLog.error("onRequestAdFail,errorCode:" + i);
                listener.onLoadFailed(slotId, i);
            }

            @Override
            public void onLoaded(String s, CreativeResponse creativeResponse) {
                // A null listener or null response is ignored, and no callback is made.
                if (listener != null && creativeResponse != null) {
                    try {
                        // Only the first creative is used. An empty list, JSON that does not parse
                        // into AdModel, or a null result from Gson throws inside this try and is
                        // reported as failure code 10001.
                        Creative creative = creativeResponse.getCreatives().get(0);
                        AdModel adModel = new Gson().fromJson(creative.getUserDefine().toString(), AdModel.class);
                        adModel.setImp_url(creative.getImpUrl());
                        adModel.setClick_url(creative.getClickUrl());
                        adModel.setSlotId(slotId);
                        adModel.setAdType(adType);
                        adModel.setPosition(position);
                        listener.onAdLoaded(adModel);
                    } catch (Exception e) {
                        e.printStackTrace();
                        listener.onLoadFailed(slotId, 10001);
                    }
                }
            }
        };
    }
}
