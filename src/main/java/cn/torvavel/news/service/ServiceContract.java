/*
 * Declares the three roles of the service page and how they meet. The view gets its presenter
 * through Callback and offers display hooks plus a LoadViewHolder. The presenter adds reloading by
 * area to Listener. The model builds the GET request whose callback receives
 * ServiceResponse.DataBean.
 */
package cn.torvavel.news.service;

import cn.torvavel.news.biz.core.network.compatible.EmptyLoadCallback;
import cn.torvavel.news.biz.core.network.compatible.GetRequest2;
import cn.torvavel.news.biz.core.network.compatible.LoadViewHolder;
import cn.torvavel.news.service.base.Callback;
import cn.torvavel.news.service.base.DataSource2;
import cn.torvavel.news.service.base.Listener;
import cn.torvavel.news.service.model.ServiceResponse;

/**
 * 服务页MVP接口
 */
public interface ServiceContract {

    interface ServicePresenter extends Listener{

        void reloadForArea(String areaName);
    }

    interface ServiceView extends Callback<ServicePresenter> {

        void showService(ServiceResponse.DataBean serviceResponse);

        void showError(int errCode);

        void showLoading();

        void hideLoading();

        LoadViewHolder getLoadViewHolder();
    }

    interface ServiceModel extends DataSource2<ServiceResponse>{
        /**
         * Takes the callback up front, so the returned request reports to it directly.
         */
        GetRequest2<ServiceResponse.DataBean> buildRequest(EmptyLoadCallback<ServiceResponse.DataBean> callback);
    }
}
