/*
 * Builds the GET request for the service page data at a fixed api path. It sends the area as a
 * parameter and sets the no_cache policy each time parameters are set up.
 */
package cn.torvavel.news.service;

import cn.torvavel.news.biz.core.network.compatible.EmptyLoadCallback;
import cn.torvavel.news.biz.core.network.compatible.GetRequest2;
import cn.torvavel.news.service.model.ServiceResponse;

import io.reactivex.Flowable;

public class ServiceModelImpl implements ServiceContract.ServiceModel {

    @Override
    public GetRequest2<ServiceResponse.DataBean> buildRequest(EmptyLoadCallback<ServiceResponse.DataBean> callback) {
        return new GetRequest2<ServiceResponse.DataBean>(callback) {
            @Override
            public String getApi() {
                return "/api/web_link/info";
            }

            @Override
            public void onSetupParams(Object... params) {
                // The first setup parameter is taken as the area; an empty params array throws
                // ArrayIndexOutOfBoundsException.
                put("area", params[0]);
                cachePolicy("no_cache");
            }

        };

    }

    @Override
    public Flowable<ServiceResponse> load(String areaName) {
        return null;
    }
}
