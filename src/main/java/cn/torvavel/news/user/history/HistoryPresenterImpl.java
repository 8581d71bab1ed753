/*
 * Connects the history view to the model. Each request subscribes to a model stream and sends its
 * value or error to a view method, and every subscription is kept in one CompositeDisposable. The
 * constructor registers the presenter with the view through onResult, and run() disposes all
 * pending subscriptions.
 */
package cn.torvavel.news.user.history;

import cn.torvavel.news.biz.core.network.compatible.LoadStateListener;
import cn.torvavel.news.biz.core.network.compatible.RequestManager;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

public class HistoryPresenterImpl implements HistoryContract.HistoryPresenter {

    private HistoryContract.HistoryModel model;
    private HistoryContract.HistoryView view;
    private CompositeDisposable disposables;

    public HistoryPresenterImpl(HistoryContract.HistoryView view, HistoryContract.HistoryModel model) {
        this.view = view;
        this.view.onResult(this);
        this.model = model;
        disposables = new CompositeDisposable();
    }

    @Override
    public void run() {
        // clear() disposes every tracked subscription but leaves the container usable, so later
        // requests can still add to it.
        disposables.clear();
    }

    @Override
    public void dispatch(Object... obj) {
        // The arguments are not read. Any failure, including the model's empty-month error, is
        // shown as showMonthlyHistory(null), so the view must accept null.
        disposables.add(model.getMonthlyHistory()
                .subscribe(hisMap -> this.view.showMonthlyHistory(hisMap),
                        (e) -> this.view.showMonthlyHistory(null)));
    }

    @Override
    public void loadHistory(long time) {
        // dispatch ignores time, so this always loads the last month, whatever value is passed.
        dispatch(time);
    }

    @Override
    public void loadLocalHistory(List<HistoryResponse.DataBean.LocalListBean> localList) {
        // Model failures reach the view as showError with the exception's message.
        disposables.add(model.toDataBean(localList).subscribe(this.view::showHistory, (e) -> this.view.showError(e.getMessage())));
    }

    @Override
    public void requestHotNews(LoadStateListener loadCallback) {
        this.view.showLoading();
        // Cancels any request with the hotNews tag, which fetchHotNews sets, before a new one
        // starts.
        RequestManager.getInstance().cancel("hotNews");
        disposables.add(model.fetchHotNews(loadCallback).subscribe(bean -> {
            this.view.showHistory(bean);
            this.view.onHotNewsLoaded();
        }, e -> this.view.showError(e.getMessage())));
    }
}
