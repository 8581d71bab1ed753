/*
 * Drives the column list. The constructor registers the presenter with the view. execute asks the
 * model for a request, binds it to the view's load view under a fixed tag and starts it, and the
 * callback passes the data or an error to the view. release runs the base cleanup and then cancels
 * requests still carrying that tag. updateColumns shows a list the caller has already built, with
 * no request.
 */
package com.selrovel.daily.subscription.more.column;

import cn.torvavel.news.biz.core.model.ColumnResponse;
import cn.torvavel.news.biz.core.network.compatible.CompatRequest;
import cn.torvavel.news.biz.core.network.compatible.EmptyLoadCallback;
import cn.torvavel.news.biz.core.network.compatible.RequestManager;

import com.selrovel.daily.subscription.column.SubscribePresenterImpl;
import com.selrovel.daily.subscription.detail.RxException;

import java.util.List;

public class ColumnPresenterImpl extends SubscribePresenterImpl implements ColumnContract.Presenter {
    /**
     * Set on every request started in execute, so release can cancel them all by this tag.
     */
    private static final String TAG = "column_task";
    private ColumnContract.View columnView;
    private ColumnContract.Model columnModel;

    public ColumnPresenterImpl(ColumnContract.View view, ColumnContract.Model model) {
        super(view, model);
        columnView = view;
        // Gives the view its presenter during construction, so the view is wired before execute
        // can run.
        columnView.onResult(this);
        columnModel = model;
    }

    public void updateColumns(List<ColumnResponse.DataBean.ColumnBean> data) {
        // Wraps the list in a new DataBean with only elements set, the same type showData gets
        // from the network path.
        ColumnResponse.DataBean dataBean = new ColumnResponse.DataBean();
        dataBean.elements = data;
        columnView.showData(dataBean);
    }

    @Override
    public void showTips(String tips) {
    }

    @Override
    public void release() {
        super.release();
        RequestManager.getInstance().cancel(TAG);
    }

    @Override
    public void execute(Object... tag) {
        // hideLoading runs before the request and showLoading runs in both callback branches, so
        // every finished load makes the same view call whatever the outcome.
        columnView.hideLoading();
        CompatRequest compatRequest = columnModel.load(new EmptyLoadCallback<ColumnResponse.DataBean>() {
            @Override
            public void onSuccess(ColumnResponse.DataBean dataBean) {
                columnView.showData(dataBean);
                columnView.showLoading();
            }

            @Override
            public void onError(String msg, int responseCode) {
                // The base handling runs first, then the message and response code are wrapped for
                // the view.
                super.onError(msg, responseCode);
                columnView.showLoading();
                columnView.showError(new RxException(msg, responseCode));
            }
        });
        // A model may return null, as RandomColumnModel does; then nothing starts and no callback
        // fires.
        if (null != compatRequest)
            compatRequest.bindLoadViewHolder(columnView.getLoadView()).setTag(TAG).exe(tag);
    }
}
