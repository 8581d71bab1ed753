/*
 * Provides public queries for product (event) metadata, the cloud recognition package size, a
 * single product's size and a product's update state. Each of these queries first runs
 * BasePresenter.authenticate and issues its request from the success callback. Each private fetch
 * method sends one apiService request, parses the body with HttpUtil.stringToObj and maps the
 * result to listener callbacks. Server code "000000" with content gives the success callback,
 * missing content or any other code gives error 100002, and a request failure gives 100004.
 * Authentication errors become 100001, or 100014 when login reported "000002".
 */
package com.netease.insightar.biz;

import com.netease.a.c.ad;
import com.netease.insightar.biz.bizcallback.OnMethodOptionListener;
import com.netease.insightar.callback.OnGetEventInfoListener;
import com.netease.insightar.callback.OnGetPackageSizeListener;
import com.netease.insightar.callback.OnGetProductSizeListener;
import com.netease.insightar.callback.OnGetUpdateStateListener;
import com.netease.insightar.entity.EventInformation;
import com.netease.insightar.entity.response.EventsResponse;
import com.netease.insightar.entity.response.ProductsResponse;
import com.netease.insightar.entity.response.RecoPackageResponse;
import com.netease.insightar.entity.response.UpdateTimeResponse;
import com.netease.insightar.utils.HttpUtil;
import com.netease.insightar.utils.LogUtil;
import com.netease.insightar.utils.NPreferences;
import com.netease.okhttputil.callback.OnResultListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ExtraPresenter extends BasePresenter {
    /**
     * Log tag taken from the class's simple name.
     */
    private final String TAG = ExtraPresenter.class.getSimpleName();
    /**
     * Each getProductSize or getProductLastUpdateTime call overwrites these fields with a weak
     * reference to its own listener, so only the newest one is kept here.
     */
    private WeakReference<OnGetProductSizeListener> productSizeListenerRef;
    private WeakReference<OnGetUpdateStateListener> updateStateListenerRef;

    /**
     * Requests every product for the app key and converts each entry into an EventInformation,
     * copying id, size, update time, name and orientation. The whole list is delivered in one
     * onGetEventInfo call.
     */
    private void fetchAllEventInfo(final OnGetEventInfoListener eventListener) {
        apiService.fetchProducts(new OnResultListener<EventsResponse>() {
            @Override
            public EventsResponse onParseResponse(ad response) throws Exception {
                String result = response.h().g();
                LogUtil.d(TAG, "getAllEventsInfo" + result);
                return (EventsResponse) HttpUtil.stringToObj(result, new com.netease.a.b.c.a<EventsResponse>() {
                }.b());
            }

            @Override
            public void onResponse(EventsResponse response) {
                // A null parse result returns without calling eventListener at all.
                if (response == null) return;

                if (response.getRespbase().getCode().equals("000000")) {

                    // An empty list is treated the same as a missing one and reports 100002, so
                    // onGetEventInfo is never called with an empty list.
                    if (response.getRespparam() == null || response.getRespparam().size() <= 0) {
                        LogUtil.e(TAG, "该账号无对应产品数据");
                        if (eventListener != null) {
                            eventListener.onGetEventInfoError(100002);
                        }
                        return;
                    }
                    ArrayList<EventInformation> resparam = new ArrayList<>();
                    for (int i = 0; i < response.getRespparam().size(); ++i) {
                        EventInformation data = new EventInformation();
                        data.setEventId(response.getRespparam().get(i).getPid());
                        data.setEventSize(response.getRespparam().get(i).getSize());
                        data.setUpdateTime(response.getRespparam().get(i).getUpdateTime());
                        data.setEventName(response.getRespparam().get(i).getName());
                        // Orientation values 3 and 4 map to LANDSCAPE, and every other value, e.g.
                        // 1, maps to PORTRAIT. fetchSingleEventInfo repeats the same rule, so the
                        // two must change together.
                        data.setEventOrientation((response.getRespparam().get(i).getOrientation() == 3
                                || response.getRespparam().get(i).getOrientation() == 4) ? EventInformation.ScreenOrientation.LANDSCAPE : EventInformation.ScreenOrientation.PORTRAIT);
                        resparam.add(data);
                    }
                    if (eventListener != null) {
                        eventListener.onGetEventInfo(resparam);
                    }

                } else {
                    LogUtil.e(TAG, response.getRespbase().getDesc() + ": " + response.getRespbase().getCode());
                    if (eventListener != null) {
                        eventListener.onGetEventInfoError(100002);
                    }
                }

            }

            @Override
            public void onFailure(Exception exception) {
                exception.printStackTrace();
                if (eventListener != null) {
                    eventListener.onGetEventInfoError(100004);
                }
            }
        });
    }

    /**
     * Uses fetchIdentify rather than a product request and forwards only the size field of
     * respparam.
     */
    private void fetchCloudPackageSize(final OnGetPackageSizeListener packageSizeListener) {
        apiService.fetchIdentify(new OnResultListener<RecoPackageResponse>() {
            @Override
            public RecoPackageResponse onParseResponse(ad response) throws Exception {
                String result = response.h().g();
                LogUtil.d(TAG, "packageSize result: " + result);
                return (RecoPackageResponse) HttpUtil.stringToObj(result, new com.netease.a.b.c.a<RecoPackageResponse>() {
                }.b());
            }

            @Override
            public void onResponse(RecoPackageResponse response) {
                // A null parsed reply produces no callback.
                if (response == null) return;
                // Success with a null respparam and any non-success code both report 100002, so
                // the listener cannot tell them apart.
                if (response.getRespbase().getCode().equals("000000")) {
                    if (response.getRespparam() != null) {
                        if (packageSizeListener != null) {
                            packageSizeListener.onGetPackageSize(response.getRespparam().getSize());
                        }
                    } else {
                        LogUtil.e(TAG, "该账号无对应云识别包数据");
                        if (packageSizeListener != null) {
                            packageSizeListener.onGetSizeError(100002);
                        }
                    }
                } else {
                    LogUtil.e(TAG, response.getRespbase().getDesc() + ": " + response.getRespbase().getCode());
                    if (packageSizeListener != null) {
                        packageSizeListener.onGetSizeError(100002);
                    }
                }
            }

            @Override
            public void onFailure(Exception exception) {
                exception.printStackTrace();
                if (packageSizeListener != null) {
                    packageSizeListener.onGetSizeError(100004);
                }
            }
        });
    }

    /**
     * Fetches one product by id. Unlike fetchAllEventInfo, a null parse result here reports 100002
     * instead of staying silent.
     */
    private void fetchSingleEventInfo(String eventId, final OnGetEventInfoListener eventListener) {
        apiService.fetchProductById(eventId, new OnResultListener<ProductsResponse>() {
            @Override
            public ProductsResponse onParseResponse(ad response) throws Exception {
                String result = response.h().g();
                return (ProductsResponse) HttpUtil.stringToObj(result, new com.netease.a.b.c.a<ProductsResponse>() {
                }.b());
            }

            @Override
            public void onResponse(ProductsResponse response) {
                if (response == null) {
                    if (eventListener != null) eventListener.onGetEventInfoError(100002);
                    return;
                }
                if (response.getRespbase().getCode().equals("000000")) {
                    if (response.getRespparam() != null) {

                        // The mapping is done only when a listener exists. On success the listener
                        // gets onGetSingleEventInfo and then onGetEventInfo with a one-element
                        // list, so a listener handling both receives the same object twice.
                        if (eventListener != null) {
                            EventInformation data = new EventInformation();
                            data.setEventId(response.getRespparam().getPid());
                            data.setEventSize(response.getRespparam().getSize());
                            data.setUpdateTime(response.getRespparam().getUpdateTime());
                            data.setEventName(response.getRespparam().getName());
                            data.setEventOrientation((response.getRespparam().getOrientation() == 3
                                    || response.getRespparam().getOrientation() == 4) ? EventInformation.ScreenOrientation.LANDSCAPE : EventInformation.ScreenOrientation.PORTRAIT);
                            eventListener.onGetSingleEventInfo(data);
                            ArrayList<EventInformation> resparam = new ArrayList<>();
                            resparam.add(data);
                            eventListener.onGetEventInfo(resparam);
                        }

                    } else {
                        LogUtil.e(TAG, "该账号无对应产品数据");
                        if (eventListener != null) eventListener.onGetEventInfoError(100002);
                    }
                } else {
                    LogUtil.e(TAG, response.getRespbase().getDesc() + ": " + response.getRespbase().getCode());
                    if (eventListener != null) eventListener.onGetEventInfoError(100002);
                }
            }

            @Override
            public void onFailure(Exception exception) {
                exception.printStackTrace();
                if (eventListener != null) eventListener.onGetEventInfoError(100004);
            }
        });
    }

    /**
     * Uses the same fetchProductById request as fetchSingleEventInfo but forwards only the size.
     * sizeListener may arrive null from a cleared weak reference, and every callback checks for
     * that.
     */
    private void fetchProductSize(String eventId, final OnGetProductSizeListener sizeListener) {
        apiService.fetchProductById(eventId, new OnResultListener<ProductsResponse>() {
            @Override
            public ProductsResponse onParseResponse(ad response) throws Exception {
                String result = response.h().g();
                return (ProductsResponse) HttpUtil.stringToObj(result, new com.netease.a.b.c.a<ProductsResponse>() {
                }.b());
            }

            @Override
            public void onResponse(ProductsResponse response) {
                if (response == null) {
                    if (sizeListener != null) {
                        sizeListener.onSizeGetError(100002);
                    }
                    return;
                }
                if (response.getRespbase().getCode().equals("000000")) {
                    if (response.getRespparam() != null) {

                        if (sizeListener != null) {
                            sizeListener.onSizeGetSucceed(response.getRespparam().getSize());
                        }
                    } else {
                        LogUtil.e(TAG, "该账号无对应产品数据");
                        if (sizeListener != null) {
                            sizeListener.onSizeGetError(100002);
                        }
                    }
                } else {
                    LogUtil.e(TAG, response.getRespbase().getDesc() + ": " + response.getRespbase().getCode());
                    if (sizeListener != null) {
                        sizeListener.onSizeGetError(100002);
                    }
                }
            }

            @Override
            public void onFailure(Exception exception) {
                exception.printStackTrace();
                if (sizeListener != null) {
                    sizeListener.onSizeGetError(100004);
                }
            }
        });
    }

    private void fetchUpdateState(final String productId, final OnGetUpdateStateListener listener) {
        // Each call gets its own map, which the callback fills with the cloud update times from
        // the reply.
        final Map<String, Long> timeMap = new HashMap<>();
        apiService.fetchUpdateTime(productId, new OnResultListener<UpdateTimeResponse>() {

            @Override
            public UpdateTimeResponse onParseResponse(ad response) throws Exception {
                String result = response.h().g();
                LogUtil.d(TAG, "SDK get updateTime result");
                return (UpdateTimeResponse) HttpUtil.stringToObj(result, new com.netease.a.b.c.a<UpdateTimeResponse>() {
                }.b());
            }

            @Override
            public void onFailure(Exception exception) {
                LogUtil.e(TAG, "get update time error");
                if (listener != null) {
                    listener.onGetUpdateTimeError(100004);
                }
                exception.printStackTrace();
            }

            @Override
            public void onResponse(UpdateTimeResponse updateTimeResponse) {
                // A null reply only logs and never calls the listener.
                if (updateTimeResponse == null) {
                    LogUtil.e(TAG, "get null updateTime data");
                    return;
                }
                // A null respbase is not guarded, so the code check assumes the reply always
                // carries one.
                final String errCode = updateTimeResponse.getRespbase().getCode();
                if (errCode.equals("000000")) {
                    if (updateTimeResponse.getRespparam() == null) {
                        LogUtil.e(TAG, "cannot get updateTime data for specific product id");
                        if (listener != null) {
                            listener.onGetUpdateTimeError(100002);
                        }
                        return;
                    }

                    // Copies every product-id-to-cloud-time pair from the reply; only the entry
                    // for productId is read below.
                    for (Map.Entry<String, Long> entry : updateTimeResponse.getRespparam().entrySet()) {
                        timeMap.put(entry.getKey(), entry.getValue());
                    }

                    if (listener != null) {
                        // The local time is read from NPreferences under "update_time_" +
                        // productId and defaults to 0. It is read only when a listener exists, so
                        // without one the call does nothing after copying the map.
                        long localUpdateTime = NPreferences.getInstance().getLong("update_time_" + productId, 0);

                        // With no local record the result is false, reported without looking at
                        // the cloud time.
                        if (localUpdateTime == 0) {
                            LogUtil.d(TAG, "local resources not exist yet");
                            listener.onGetUpdateStateSuccess(false);
                            return;
                        }

                        // Example: local 1000 with cloud 2000 reports false, while cloud 1000 or
                        // 900 reports true; equal times count as up to date.
                        long cloudUpdateTime = timeMap.get(productId);
                        //对比更新时间
                        if (cloudUpdateTime > localUpdateTime) {
                            listener.onGetUpdateStateSuccess(false);
                        } else {
                            listener.onGetUpdateStateSuccess(true);
                        }
                    }
                } else {
                    LogUtil.e(TAG, "get update time error: " + errCode + "--" + updateTimeResponse.getRespbase().getDesc());
                    if (listener != null) {
                        listener.onGetUpdateTimeError(100002);
                    }
                }
            }
        });
    }


    /**
     * 获取当前AppKey 下的所有的产品信息
     */
    public void getAllEventInfo(final OnGetEventInfoListener eventListener) {
        // The fetch starts only after authenticate reports success. An authentication error
        // becomes 100001, and login code "000002" becomes 100014.
        super.authenticate(new OnMethodOptionListener() {
            @Override
            public void onMethodOption() {
                fetchAllEventInfo(eventListener);
            }

            @Override
            public void onMethodErrorOption() {
                eventListener.onGetEventInfoError(100001);
            }

            @Override
            public void onRequestTimestampError() {
                eventListener.onGetEventInfoError(100014);
            }
        });

    }


    /**
     * 获取当前AppKey 下的云识别包的大小
     */
    public void getCloudPackageSize(final OnGetPackageSizeListener packageSizeListener) {
        // A null listener returns before authenticate, so neither a login nor a request is made.
        if (packageSizeListener == null) return;
        super.authenticate(new OnMethodOptionListener() {
            @Override
            public void onMethodOption() {
                fetchCloudPackageSize(packageSizeListener);
            }

            @Override
            public void onMethodErrorOption() {
                packageSizeListener.onGetSizeError(100001);
            }

            @Override
            public void onRequestTimestampError() {
                packageSizeListener.onGetSizeError(100014);
            }
        });
    }

    /**
     * 获取当前AppKey 下指定id 的产品信息
     */
    public void getSingleEventInfo(final String eventId, final OnGetEventInfoListener eventListener) {
        // Same guard as getCloudPackageSize: without a listener nothing is sent.
        if (eventListener == null) return;
        super.authenticate(new OnMethodOptionListener() {
            @Override
            public void onMethodOption() {
                fetchSingleEventInfo(eventId, eventListener);
            }

            @Override
            public void onMethodErrorOption() {
                eventListener.onGetEventInfoError(100001);
            }

            @Override
            public void onRequestTimestampError() {
                eventListener.onGetEventInfoError(100014);
            }
        });
    }

    /**
     * 获取当前AppKey 下指定id 的材料包大小
     */
    public void getProductSize(final String productId, final OnGetProductSizeListener countListener) {
        // The weak reference is stored in the field before the null check, so even a null listener
        // replaces the previously stored reference.
        final WeakReference<OnGetProductSizeListener> sizeRef = new WeakReference<>(countListener);
        productSizeListenerRef = sizeRef;
        if (countListener == null) return;
        super.authenticate(new OnMethodOptionListener() {
            @Override
            public void onMethodOption() {
                // Passes whatever the weak reference holds at this moment; fetchProductSize
                // accepts null and then skips its callbacks. The two error callbacks below use
                // countListener directly instead of the reference.
                fetchProductSize(productId, sizeRef.get());
            }

            @Override
            public void onMethodErrorOption() {
                countListener.onSizeGetError(100001);
            }

            @Override
            public void onRequestTimestampError() {
                countListener.onSizeGetError(100014);
            }
        });
    }


    /**
     * 获取指定产品id 对应的资源最近一次更新时间
     */
    public void getProductLastUpdateTime(final String productId, final OnGetUpdateStateListener listener) {
        final WeakReference<OnGetUpdateStateListener> stateRef = new WeakReference<>(listener);
        updateStateListenerRef = stateRef;
        // The weak reference was set just above, so this amounts to a null check on the
        // listener.
        if (stateRef.get() == null) return;
        // Every callback below re-reads stateRef and skips reporting if it has been cleared.
        super.authenticate(new OnMethodOptionListener() {
            @Override
            public void onMethodOption() {
                // fetchUpdateState receives a listener that may be null and checks it before each
                // callback, skipping the local time comparison when it is null.
                fetchUpdateState(productId, stateRef.get());
            }

            @Override
            public void onMethodErrorOption() {
                OnGetUpdateStateListener updateListener = stateRef.get();
                if (updateListener != null) updateListener.onGetUpdateTimeError(100001);
            }

            @Override
            public void onRequestTimestampError() {
                OnGetUpdateStateListener updateListener = stateRef.get();
                if (updateListener != null) updateListener.onGetUpdateTimeError(100014);
            }
        });
    }

    /**
     * 立即取消指定资源的下载
     */
    public void stopMaterialDownloadState(String eventId) {
       com.netease.a.a.a.a().a(eventId);
    }


}
