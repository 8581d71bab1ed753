/*
 * Builds the atlas' closing page from a draft passed through the fragment arguments. newInstance
 * stores the draft under "draft_detail" and onCreate reads it back. onCreateView then binds the
 * views and fills a two-column grid with the article's related news. The back button finishes the
 * host activity, and share is passed on to the host only when it is an AtlasDetailActivity.
 */
package com.selrovel.zjxw.detail.ui.atlas;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.torvavel.news.biz.core.DailyFragment;
import cn.torvavel.news.biz.core.data.news.DraftDetailBean;

import com.selrovel.zjxw.detail.R;
import com.selrovel.zjxw.detail.R2;
import com.selrovel.zjxw.detail.ui.atlas.adapter.ImageMoreAdapter;

/**
 * The atlas' last page: its related news as a grid, with back and share above.
 */
public class ImageMoreFragment extends DailyFragment {
    @BindView(R2.id.lv_notice)
    RecyclerView lvNotice;
    /**
     * Read from the arguments in onCreate, which runs before onCreateView, so the grid can use it;
     * it stays null when no arguments were set.
     */
    private DraftDetailBean draftDetail;

    public static ImageMoreFragment newInstance(DraftDetailBean draftDetail) {
        ImageMoreFragment fragment = new ImageMoreFragment();
        Bundle args = new Bundle();
        // The key must match the one onCreate reads; because the draft is stored in the arguments,
        // it is still there when the fragment is recreated.
        args.putSerializable("draft_detail", draftDetail);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            draftDetail = (DraftDetailBean) getArguments().getSerializable("draft_detail");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.module_detail_fragment_atlas_more, container, false);
        ButterKnife.bind(this, view);
        // Span count 2 lays the related items out in two columns, left to right, so five items
        // take three rows.
        lvNotice.setLayoutManager(new GridLayoutManager(getContext(), 2));
        ImageMoreAdapter adapter = new ImageMoreAdapter(draftDetail.getArticle().getRelated_news());
        adapter.setDraftDetail(draftDetail);
        lvNotice.setAdapter(adapter);
        return view;
    }

    @OnClick(R2.id.iv_back)
    public void onBack() {
        getActivity().finish();
    }

    @OnClick(R2.id.iv_share)
    public void onShare() {
        // Share only works inside an AtlasDetailActivity; in any other host the tap does nothing.
        if (getActivity() instanceof AtlasDetailActivity) {
            ((AtlasDetailActivity) getActivity()).onShare();
        }
    }
}
