/*
 * Intro tab of the video screen. onViewCreated reads the DraftDetailBean stored under
 * "fragment_detail_bean" and, when it has an article, shows it in a vertical list through a
 * VideoDetailAdapter. The adapter follows the fragment's pause and resume. contentHolder records
 * scroll progress and page completion into two fields, and it is handed out only once the adapter
 * exists.
 */
package com.selrovel.zjxw.detail.ui.video;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.torvavel.news.biz.core.DailyFragment;
import cn.torvavel.news.biz.core.data.news.DraftDetailBean;

import com.selrovel.zjxw.detail.R;
import com.selrovel.zjxw.detail.R2;
import com.selrovel.zjxw.detail.ui.normal.holder.NewsDetailWebViewHolder;
import com.selrovel.zjxw.detail.ui.video.adapter.VideoDetailAdapter;

/**
 * The video's intro tab ("fragment_detail_bean"): title, source, time and the article's text.
 */
public class VideoDetailFragment extends DailyFragment {

    @BindView(R2.id.lv_notice)
    RecyclerView lvNotice;

    private Unbinder unbinder;
    private VideoDetailAdapter adapter;
    /**
     * Holds the last progress reported through contentHolder, from either the web body or
     * setScrollProgress.
     */
    private float scrollProgress;
    /**
     * Set to true by the first onPageComplete; nothing here resets it.
     */
    private boolean pageComplete;

    /**
     * The screen passes the web body's reading events on to this tab.
     */
    private final NewsDetailWebViewHolder.DetailHost contentHolder = new NewsDetailWebViewHolder.DetailHost() {
        @Override
        public void onScrollProgress(float progress) {
            scrollProgress = progress;
        }

        @Override
        public void onPageComplete() {
            pageComplete = true;
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.module_detail_fragment_video, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // requireArguments throws if the fragment was created without arguments.
        DraftDetailBean detailBean = (DraftDetailBean) requireArguments().getSerializable("fragment_detail_bean");
        lvNotice.setLayoutManager(new LinearLayoutManager(getContext()));
        // Without an article no adapter is set, so getAdapter and getContentHolder both return
        // null.
        if (detailBean != null && detailBean.getArticle() != null) {
            adapter = new VideoDetailAdapter(detailBean);
            lvNotice.setAdapter(adapter);
        }
    }

    public VideoDetailAdapter getAdapter() {
        return adapter;
    }

    public NewsDetailWebViewHolder.DetailHost getContentHolder() {
        // Returns null before onViewCreated or when there was no article, so callers must check
        // for it.
        return adapter == null ? null : contentHolder;
    }

    /**
     * Goes through contentHolder, so values set from outside and the web body's reports end up in
     * the same field.
     */
    public void setScrollProgress(float progress) {
        contentHolder.onScrollProgress(progress);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The null checks cover a tab that never got an article.
        if (adapter != null) adapter.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adapter != null) adapter.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is assigned in onCreateView, which always runs before this; unbind clears the
        // bound lvNotice.
        unbinder.unbind();
    }
}
