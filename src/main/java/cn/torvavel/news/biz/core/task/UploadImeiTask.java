/*
 * Posts the device IMEI as a form request to the ApiUrls path. The static helper sends it without
 * any result listener.
 */
package cn.torvavel.news.biz.core.task;

import cn.torvavel.news.biz.core.network.compatible.ApiUrls;
import cn.torvavel.news.biz.core.network.compatible.PostFormRequest;

import lib.core.api.callback.ResultCallback;

/**
 * 上传设备IMEI: imei
 */
public class UploadImeiTask extends PostFormRequest<Void> {

    public UploadImeiTask(ResultCallback<Void> callback) {
        super(callback);
    }

    /**
     * The key tags the request, so it can be cancelled by it.
     */
    public static void uploadImei(String key, String imei) {
        // The callback is null, so no result or error reaches the caller of this helper.
        new UploadImeiTask(null).setTag(key).exe(imei);
    }

    @Override
    public void onSetupParams(Object... params) {
        // The imei is required as the first argument and is sent unchecked.
        put("imei", params[0]);
    }

    @Override
    public String getApi() {
        return ApiUrls.ApiPath.CLIENT_ID;
    }
}
