/*
 * Drives the service page. onEvent builds a request through the model, tags it with this
 * presenter, runs it with the area and binds it to the view's LoadViewHolder; the callback passes
 * data or error codes to the view. onUpdate cancels requests through RequestManager using this
 * presenter as the key, and it relies on the setTag call in onEvent. reloadForArea enters the same
 * path with an area name.
 */
package cn.torvavel.news.service;

import cn.torvavel.news.biz.core.network.compatible.EmptyLoadCallback;
import cn.torvavel.news.biz.core.network.compatible.RequestManager;
import cn.torvavel.news.service.model.ServiceResponse;

import com.core.network.api.ApiRequest;

public class ServicePresenterImpl implements ServiceContract.ServicePresenter {
    private ServiceContract.ServiceView view;
    private ServiceContract.ServiceModel model;

    public ServicePresenterImpl(ServiceContract.ServiceView view, ServiceContract.ServiceModel model) {
        this.view = view;
        // Hands itself to the view before the model is assigned, so the view must not call onEvent
        // from within onResult.
        view.onResult(this);
        this.model = model;
    }

    @Override
    public void onUpdate() {
        RequestManager.get().cancel(this);
    }

    @Override
    public void onEvent(Object... params) {
        ApiRequest request = model.buildRequest(new EmptyLoadCallback<ServiceResponse.DataBean>() {
            @Override
            public void onSuccess(ServiceResponse.DataBean response) {
                view.showService(response);
                view.showLoading();
            }

            @Override
            public void onError(String msg, int errCode) {
                super.onError(msg, errCode);
                view.showError(errCode);
            }
        }).setTag(this);

        // params[0] is passed on as the area, so onEvent needs at least one argument.
        request.exe(params[0]);
        // Bound after exe has been called, so the LoadViewHolder gets a request that is already
        // running.
        view.getLoadViewHolder().bindRequest(request);
    }

    @Override
    public void reloadForArea(String areaName) {
        view.showLoading();
        view.hideLoading();
        onEvent(areaName);
    }
}
