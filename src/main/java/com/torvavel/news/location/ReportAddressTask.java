/*
 * Declares a form POST to the address-save endpoint, typed Void because no response data is passed
 * to the callback.
 */
package com.torvavel.news.location;

import cn.torvavel.news.biz.core.network.compatible.PostFormRequest;

import com.selrovel.core.load.LoadCallback;

/**
 * 描述： 上报省市区
 */
public class ReportAddressTask extends PostFormRequest<Void> {

    public ReportAddressTask(LoadCallback<Void> callback) {
        super(callback);
    }

    @Override
    public void onSetupParams(Object... params) {
        // Reads params by position as country, province, city; fewer than three values throws
        // ArrayIndexOutOfBoundsException.
        put("country", params[0]);
        put("province", params[1]);
        put("city", params[2]);
    }

    @Override
    public String getApi() {
        return "/api/area/address_save";
    }
}
