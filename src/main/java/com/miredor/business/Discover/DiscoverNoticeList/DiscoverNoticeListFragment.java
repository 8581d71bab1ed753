/*
 * Shows a paged list of news notices. The fragment builds a view wrapper in onCreateView and
 * requests the first page once the view exists. It then reacts to that wrapper's refresh,
 * load-more, retry and item-click callbacks. Each load passes an order-number cursor to the
 * presenter. A refresh sends 0 and replaces both the view contents and the locally kept list,
 * while load-more sends the last kept item's order number and appends. The presenter is created in
 * onCreate and released in onDestroy.
 */
package com.miredor.business.Discover.DiscoverNoticeList;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.miredor.base.BaseFragment;
import com.miredor.model.LogInfo;
import com.miredor.model.ZBNews;
import com.miredor.utils.NewsLauncher;

import java.util.ArrayList;
import java.util.List;

public class DiscoverNoticeListFragment extends BaseFragment implements DiscoverNoticeListContract.DiscoverNoticeListCallback {
    DiscoverNoticeListPresenter presenter;

    private DiscoverNoticeListContract.DiscoverNoticeListView listView;

    /**
     * Holds what the view currently shows; its last element supplies the cursor for the next
     * load-more.
     */
    private List<ZBNews> newsList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new DiscoverNoticeListPresenter();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        listView = new DiscoverNoticeListViewImpl(inflater,container,this);
        return listView.getRootView();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadNews(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.release();
    }

    @Override
    public void onRefresh() {
        loadNews(true);
    }

    @Override
    public void onLoadMore() {
        loadNews(false);
    }

    @Override
    public void onRetry() {
        loadNews(true);
    }

    @Override
    public void onNewsClick(int px, ZBNews news) {
        // Opens the news item and passes along a log record that carries the clicked position and
        // the news id.
        NewsLauncher.launch(news, LogInfo.newInstance(10001,404).addParams("px",px).addParams("newsId",news.getId()),getActivity());
    }

    private void loadNews(boolean refresh) {
        // Refresh and retry always restart from 0; if the kept list ends with order number 57,
        // load-more passes 57 to the presenter.
        long orderNumber = refresh?0:getLastOrderNumber();
        presenter.loadNotices(orderNumber, list -> onNewsLoaded(refresh,list), this::onLoadError);
    }

    private void onNewsLoaded(boolean refresh,List<ZBNews> newsList){
        if(refresh){
            listView.setNews(newsList);
            // Stores the presenter's list reference itself, so later appendNews calls add to that
            // same object; a null result leaves the cursor at 0.
            this.newsList = newsList;
        }else{
            listView.addNews(newsList);
            appendNews(newsList);
        }
    }

    private void onLoadError(Throwable throwable){
        listView.showLoadError();
    }

    private long getLastOrderNumber(){
        // No kept items yields 0, the same cursor a refresh sends.
        return newsList==null||newsList.isEmpty()?0:newsList.get(newsList.size()-1).getOrder_number();
    }

    private void appendNews(List<ZBNews> newsList){
        if(newsList!=null){
            // Created on demand when no refresh has stored a list yet; a null batch is ignored
            // entirely.
            if(this.newsList==null){
                this.newsList = new ArrayList<>();
            }
            this.newsList.addAll(newsList);
        }
    }
}
