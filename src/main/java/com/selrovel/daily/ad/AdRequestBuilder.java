/*
 * Builds one ad request from chained setters and starts it with load. load checks the slot id and
 * the system id, falling back to the id stored in AdManager. It then fills in a default image size
 * and passes everything, including the listener, to a new AdLoader. The static helpers send an
 * impression-tracking GET for a loaded AdModel and mark it reported.
 */
package com.selrovel.daily.ad;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.CheckResult;

import com.aliyun.config.properties.AdRequest;
import com.aliyun.config.properties.model.AdSlot;
import com.aliyun.config.properties.model.Size2;
import com.selrovel.daily.ad.callback.AdLoadListener;
import com.selrovel.daily.ad.exposure.DisplayUtils;
import com.selrovel.daily.ad.model.AdModel;
import com.selrovel.daily.ad.model.AdType;
import com.selrovel.daily.ad.request.AdLoader;

import java.lang.ref.WeakReference;

import app.request.RequestSender;

/**
 * @Description 广告请求
 */
public class AdRequestBuilder {

    /**
     * Weakly held; read back with get() for the toasts, the screen width and the loader.
     */
    private WeakReference<Activity> activityRef;
    private ImageView imageView;
    private int systemId;
    private String slotId;
    private int width;
    private int height;
    private AdLoadListener listener;
    private int position;
    private int sequence;
    private AdType adType;

    /**
     * Creating a builder also makes sure the shared ad service is initialised.
     */
    private AdRequestBuilder(Activity activity) {
        activityRef = new WeakReference<>(activity);
        AdManager.getInstance().init(activity);
    }

    /**
     * 初始化，不能为null
     */
    @CheckResult
    public static AdRequestBuilder from(Activity activity) {
        return new AdRequestBuilder(activity);
    }

    /**
     * Null models are ignored. Otherwise the model's impression url is sent and the model is
     * flagged as reported right after the send call returns.
     */
    public static void reportImpression(AdModel adModel) {
        if (adModel != null) {
            sendTrackingRequest(adModel.getImp_url());
            adModel.setReported(true);
        }
    }

    public static void sendTrackingRequest(String impUrl) {
        // A GET request for the tracking url, with the last two arguments left null.
        AdRequest trackingRequest = new AdRequest(impUrl, 200, "GET", null, null);
        RequestSender.send(trackingRequest);
    }

    public void load() {
        // A missing slot id shows a toast, then fails with a null slot id and ERROR_CODE without
        // touching the system id.
        if (slotId == null) {
            Toast.makeText(activityRef.get(), "广告id为空", Toast.LENGTH_SHORT).show();
            if (listener != null) {
                listener.onLoadFailed(null, AdLoadListener.ERROR_CODE);
            }
            return;
        }
        // A system id set on this builder takes priority. Zero falls back to AdManager's value,
        // and if that is also zero the request fails with this slot id.
        if (systemId == 0) {
            systemId = AdManager.getInstance().getSystemId();
            if (systemId == 0) {
                Toast.makeText(activityRef.get(), "系统id未设置", Toast.LENGTH_SHORT).show();
                if (listener != null) {
                    listener.onLoadFailed(slotId, AdLoadListener.ERROR_CODE);
                }
                return;
            }
        }

        AdSlot adSlot = new AdSlot(slotId, systemId);
        // Zero width or height means unset: width defaults to the screen width and height to 250.
        // For example, on a 1080-wide screen with neither set, the single size is width 1080,
        // height 250.
        int afterWidth = this.width;
        if (afterWidth == 0) {
            afterWidth = DisplayUtils.getScreenWidth(activityRef.get());
        }

        int afterHeight = this.height;
        if (afterHeight == 0) {
            afterHeight = 250;
        }
        Size2[] imageSize = new Size2[]{
                new Size2(1, afterWidth, afterHeight)
        };
        // The AdLoader is not kept; the listener is passed straight to it, so results go there,
        // not through this builder.
        new AdLoader(activityRef.get(), slotId, imageSize, adSlot, listener, adType, position, sequence);
    }

    @CheckResult
    public AdRequestBuilder setListener(AdLoadListener listener) {
        this.listener = listener;
        return this;
    }

    @CheckResult
    public AdRequestBuilder setHeight(int height) {
        this.height = height;
        return this;
    }

    @CheckResult
    public AdRequestBuilder setImageView(ImageView imageView) {
        this.imageView = imageView;
        return this;
    }

    @CheckResult
    public AdRequestBuilder setPosition(int position) {
        this.position = position;
        return this;
    }

    @CheckResult
    public AdRequestBuilder setSlotId(String slotId) {
        this.slotId = slotId;
        return this;
    }

    @CheckResult
    public AdRequestBuilder setSystemId(int systemId) {
        this.systemId = systemId;
        return this;
    }

    @CheckResult
    public AdRequestBuilder setSequence(int sequence) {
        this.sequence = sequence;
        return this;
    }

    @CheckResult
    public AdRequestBuilder setAdType(AdType adType) {
        this.adType = adType;
        return this;
    }

    @CheckResult
    public AdRequestBuilder setWidth(int width) {
        this.width = width;
        return this;
    }
}
