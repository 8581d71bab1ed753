package com.selrovel.daily.ad.request;

import android.app.Activity;

import com.aliyun.config.properties.OAProperties;
import com.aliyun.config.properties.model.c;
import com.aliyun.config.properties.model.d;
import com.google.gson.Gson;
import com.selrovel.daily.ad.AdManager;
import com.selrovel.daily.ad.callback.AdLoadListener;
import com.selrovel.daily.ad.model.AdModel;
import com.selrovel.daily.ad.model.AdType;

/**
 * Requests one ad for the slot as soon as it is constructed, and turns the first creative of the
 * response into an AdModel for the listener.
 */
public class AdLoader {
    private AdLoadListener listener;
    private int position;
    private String slotId;
    private AdType adType;

    public AdLoader(Activity context,
                    String slotId,
                    d[] size2s,
                    c adSize,
                    AdLoadListener listener,
                    AdType type,
                    int position,
                    int timeout) {
        this.listener = listener;
        this.position = position;
        this.slotId = slotId;
        this.adType = type;

        OAProperties properties = new OAProperties(context, slotId, size2s, adSize);
        properties.E(createAdListener());
        properties.I(timeout);

        // The request starts inside the constructor, so the fields read by the callback must be
        // assigned above this line.
        AdManager.getInstance().getOaService().f(properties);
    }

    /**
     * 创建广告回调
     */
    public h.b.c.b createAdListener() {
        return new h.b.c.b() {
            @Override
            public void a(int i) {
                h.b.a.a.e("onRequestAdFail,errorCode:" + i);
                listener.onLoadFailed(slotId, i);
            }

            @Override
            public void b(String s, com.aliyun.config.properties.d.c creativeResponse) {
                // A missing listener or a null response is dropped silently, and neither callback
                // fires.
                if (listener != null && creativeResponse != null) {
                    try {
                        // Only the first creative is used. An empty list throws here and ends up
                        // in the catch.
                        com.aliyun.config.properties.d.b creative = (com.aliyun.config.properties.d.b) creativeResponse.b().get(0);
                        // Model fields come from the creative's JSON payload. The URLs, slot, type
                        // and position are then set from the creative and from this loader.
                        AdModel adModel = new Gson().fromJson(creative.i().toString(), AdModel.class);
                        adModel.setImp_url(creative.d());
                        adModel.setClick_url(creative.a());
                        adModel.setSlotId(slotId);
                        adModel.setAdType(adType);
                        adModel.setPosition(position);
                        listener.onAdLoaded(adModel);
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Any cast, parse or index failure is reported as code 10001 for this
                        // slot.
                        listener.onLoadFailed(slotId, 10001);
                    }
                }
            }
        };
    }
}
