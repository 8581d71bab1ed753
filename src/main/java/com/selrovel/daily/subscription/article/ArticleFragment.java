/*
 * Shows a column's articles in a vertical RecyclerView, fed by an ArticlePresenter that hands
 * itself over through onResult and then pushes responses into showArticles. A response that
 * arrives while no adapter exists is parked in pending and replayed by onViewCreated, so a load
 * that finishes before the view is built is not lost. Loading, content and error states are drawn
 * by a LoadViewHolder wrapped around the list.
 */
package com.selrovel.daily.subscription.article;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.torvavel.news.biz.core.DailyFragment;
import cn.torvavel.news.biz.core.data.model.ArticleResponse;
import cn.torvavel.news.biz.core.network.compatible.LoadViewHolder;

import com.selrovel.daily.news.R;
import com.selrovel.daily.news.R2;

import java.util.ArrayList;

/**
 * 栏目文章列表
 */
public class ArticleFragment extends DailyFragment implements ArticleContract.ArticleView {

    @BindView(R2.id.article_recyclerView)
    RecyclerView mRecyclerView;

    private Unbinder unbinder;
    private ArticleContract.ArticlePresenter presenter;
    private ArticleAdapter adapter;
    /**
     * Holds at most one response; a newer one received while no adapter exists replaces it.
     */
    private ArticleResponse pending;
    private LoadViewHolder loadViewHolder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.subscription_fragment_article, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ArticleAdapter(new ArrayList());
        mRecyclerView.setAdapter(adapter);
        // Replays a response that arrived before the adapter existed, then drops it so it is not
        // shown twice.
        if (pending != null) {
            showArticles(pending);
            pending = null;
        }
    }

    @Override
    public void onDestroyView() {
        // With the adapter cleared, later responses go to pending instead of a list whose views
        // are gone.
        adapter = null;
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onResult(ArticleContract.ArticlePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showArticles(ArticleResponse response) {
        if (response == null || response.data == null) {
            return;
        }
        if (adapter == null) {
            pending = response;
            return;
        }
        // Pinned top articles come first, then the ordinary elements; either part may be missing.
        // For example 2 top articles and 10 elements give a 12-row list.
        ArrayList list = new ArrayList();
        if (response.data.top_article_list != null) {
            list.addAll(response.data.top_article_list);
        }
        if (response.data.elements != null) {
            list.addAll(response.data.elements);
        }
        adapter.setData(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showLoading() {
        // A new holder is built on every call, wrapping the list inside its parent view.
        loadViewHolder = new LoadViewHolder(mRecyclerView, (ViewGroup) mRecyclerView.getParent());
        loadViewHolder.showLoading();
    }

    @Override
    public void hideLoading() {
        if (loadViewHolder != null) {
            loadViewHolder.showContent();
        }
    }

    @Override
    public void showError(Throwable e) {
        if (loadViewHolder != null) {
            // The throwable is not inspected; the error state is shown with code 0.
            loadViewHolder.showError(0);
        }
    }

    @Override
    public LoadViewHolder getLoadView() {
        return loadViewHolder;
    }
}
