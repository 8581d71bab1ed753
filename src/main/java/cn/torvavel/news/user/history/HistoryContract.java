/*
 * Declares the three roles of the read-history screen: a model that supplies history and hot-news
 * data as RxJava streams, a view that shows it, and a presenter between them. The view receives
 * its presenter through ResultListener. The presenter calls model methods and passes each emitted
 * DataBean, day map or error message on to a view method.
 */
package cn.torvavel.news.user.history;

import cn.torvavel.news.biz.core.network.compatible.LoadStateListener;
import cn.torvavel.news.user.base.Callback;
import cn.torvavel.news.user.base.DataSource2;
import cn.torvavel.news.user.base.ResultListener;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.HashMap;
import java.util.List;

public interface HistoryContract {
    interface HistoryModel extends DataSource2<HistoryResponse> {
        Single<HistoryResponse.DataBean> toDataBean(List<HistoryResponse.DataBean.LocalListBean> localListBeans);

        /**
         * The listener is handed to the underlying request so it can report load state while the
         * call is running.
         */
        Flowable<HistoryResponse.DataBean> fetchHotNews(LoadStateListener listener);

        Flowable<HistoryResponse.DataBean> getNewsByTime(long time);

        /**
         * In the implementation shown, keys are yyyyMMdd day strings and each value holds that
         * day's read records.
         */
        Single<HashMap<String, List<HistoryResponse.DataBean.LocalListBean>>> getMonthlyHistory();
    }

    interface HistoryView extends ResultListener<HistoryPresenter> {

        void showLoading();

        void showError(String msg);

        void showMonthlyHistory(HashMap<String, List<HistoryResponse.DataBean.LocalListBean>> days);

        void showHistory(HistoryResponse.DataBean dataBean);

        void onHotNewsLoaded();
    }

    interface HistoryPresenter extends Callback {

        void loadHistory(long time);

        void loadLocalHistory(List<HistoryResponse.DataBean.LocalListBean> localList);

        void requestHotNews(LoadStateListener loadCallback);
    }
}
