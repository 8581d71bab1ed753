/*
 * Shows a native live's realtime message list in a RecyclerView. onCreateView inflates the layout,
 * binds the views with ButterKnife and gives the list a vertical LinearLayoutManager.
 * onViewCreated reads the DraftDetailBean from the "fragment_detail_bean" argument and sends one
 * GetRequest2 with the article id. That request's callback puts a VideoLiveAdapter over the
 * returned list. getRecyclerView hands the same list to the AbsListVideoFragment base, and
 * onDestroyView releases the ButterKnife binding.
 */
package com.selrovel.zjxw.detail.ui.video;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.torvavel.news.biz.core.data.news.DraftDetailBean;
import cn.torvavel.news.biz.core.data.news.NativeLiveBean;
import cn.torvavel.news.biz.core.network.compatible.ApiUrls;
import cn.torvavel.news.biz.core.network.compatible.GetRequest2;
import cn.torvavel.news.biz.core.network.compatible.SimpleApiCallback;

import com.selrovel.daily.news.ui.fragment.AbsListVideoFragment;
import com.selrovel.zjxw.detail.R;
import com.selrovel.zjxw.detail.R2;
import com.selrovel.zjxw.detail.ui.video.adapter.VideoLiveAdapter;

/**
 * The live room tab of a native live ("fragment_detail_bean"): the live's messages from
 * /api/native_live/realtime_list; the screen looks up a video playing in the list through
 * findListPlayingView.
 */
public class VideoLiveFragment extends AbsListVideoFragment {

    @BindView(R2.id.lv_notice)
    RecyclerView mRecyclerView;

    @BindView(R2.id.fy_container)
    LinearLayout fyContainer;

    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.module_detail_fragment_video_live, container, false);
        unbinder = ButterKnife.bind(this, view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // requireArguments throws if the fragment was made without arguments, and the cast and
        // getArticle() below need a DraftDetailBean with an article under this key, or the screen
        // fails here.
        DraftDetailBean detailBean = (DraftDetailBean) requireArguments().getSerializable("fragment_detail_bean");
        new GetRequest2<NativeLiveBean>(new SimpleApiCallback<NativeLiveBean>() {
            @Override
            public void onSuccess(NativeLiveBean data) {
                // The reply can arrive after the view is gone, when unbinding has cleared
                // mRecyclerView, so that is checked first. A null body or null list leaves the
                // list without an adapter. An empty list still gets one.
                if (mRecyclerView != null && data != null && data.getList() != null) {
                    mRecyclerView.setAdapter(new VideoLiveAdapter(data.getList()));
                }
            }
        }) {
            @Override
            public void onSetupParams(Object... params) {
                // params[0] is the article id passed to exe below, sent as "article_id".
                put("article_id", params[0]);
            }

            @Override
            public String getApi() {
                return ApiUrls.ApiPath.REALTIME_LIST;
            }
        }.setTag(this).exe(detailBean.getArticle().getId());
    }

    @Override
    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    @Override
    public ViewGroup findListPlayingView() {
        return super.findListPlayingView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView, so any later use of mRecyclerView has to allow
        // for null.
        unbinder.unbind();
    }
}
