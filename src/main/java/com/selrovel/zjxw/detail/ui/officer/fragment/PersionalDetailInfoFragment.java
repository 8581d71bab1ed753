/*
 * Shows an officer's résumé as a list. onCreate reads an OfficalDetailBean from the fragment
 * arguments. onCreateView then inflates the layout, binds lvNotice and fills the list through
 * PersionalTrackAdapter, so the bean must be set before the view is created.
 */
package com.selrovel.zjxw.detail.ui.officer.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.torvavel.news.biz.core.DailyFragment;
import cn.torvavel.news.biz.core.data.news.OfficalDetailBean;

import com.selrovel.core.recycleView.EmptyPageHolder;
import com.selrovel.core.ui.divider.ListSpaceDivider;
import com.selrovel.zjxw.detail.R;
import com.selrovel.zjxw.detail.R2;
import com.selrovel.zjxw.detail.ui.officer.adapter.PersionalTrackAdapter;

/**
 * 履历
 */
public class PersionalDetailInfoFragment extends DailyFragment {


    public static final int TRACK_TYPE = 1;
    /**
     * Filled by ButterKnife.bind in onCreateView; it is null before that.
     */
    @BindView(R2.id.lv_notice)
    RecyclerView lvNotice;
    private OfficalDetailBean detailBean;
    private PersionalTrackAdapter trackAdapter;
    private ListSpaceDivider divider;

    private void initView() {

        lvNotice.setLayoutManager(new LinearLayoutManager(getContext()));
        trackAdapter = new PersionalTrackAdapter();
        // Reads through detailBean and its officer, so both must be present when the view is
        // created.
        trackAdapter.setResumes(detailBean.getOfficer().getResumes());
        // An empty list shows an empty page with empty text.
        trackAdapter.setEmptyView(new EmptyPageHolder(lvNotice, EmptyPageHolder.Builder.create().content("")).itemView);
        divider = new ListSpaceDivider(0.0, 0, false);
        lvNotice.addItemDecoration(divider);
        lvNotice.setAdapter(trackAdapter);
        trackAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The key must match the one the caller used to put the bean into the arguments
            // Bundle.
            detailBean = (OfficalDetailBean) getArguments().getSerializable("fragment_persional_info");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.module_detail_fragment_persional_info, container, false);
        // Binding must happen before initView, which uses lvNotice.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }
}
