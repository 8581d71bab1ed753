package com.selrovel.zjxw.detail.ui.normal.adapter;

import android.view.ViewGroup;

import cn.torvavel.news.biz.core.data.news.DraftDetailBean;

import com.selrovel.core.recycleView.BaseRecyclerViewHolder;
import com.selrovel.core.recycleView.adapter.BaseRecyclerAdapter;
import com.selrovel.zjxw.detail.ui.normal.holder.NewsDetailTitleHolder;
import com.selrovel.zjxw.detail.ui.normal.holder.NewsDetailWebViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 新闻详情页列表: the title part, then the article body in a web view.
 */
public class NewsDetailAdapter extends BaseRecyclerAdapter<DraftDetailBean> {

    /**
     * Items that follow the page's pause and resume.
     */
    public interface LifecycleAware {
        void onPause();

        void onResume();
    }

    public static final int VIEW_TYPE_TITLE = 1;
    public static final int VIEW_TYPE_WEB = 2;

    private final List<LifecycleAware> lifecycleHolders = new ArrayList<>();

    public NewsDetailAdapter(DraftDetailBean draft) {
        super(new ArrayList<DraftDetailBean>());
        datas.add(draft);
        datas.add(draft);
    }

    @Override
    public int getAbsItemViewType(int position) {
        return position == 0 ? VIEW_TYPE_TITLE : VIEW_TYPE_WEB;
    }

    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_TITLE) {
            return new NewsDetailTitleHolder(parent);
        }
        NewsDetailWebViewHolder holder = new NewsDetailWebViewHolder(parent);
        lifecycleHolders.add(holder);
        return holder;
    }

    public void onPause() {
        for (LifecycleAware holder : lifecycleHolders) {
            holder.onPause();
        }
    }

    public void onResume() {
        for (LifecycleAware holder : lifecycleHolders) {
            holder.onResume();
        }
    }
}
