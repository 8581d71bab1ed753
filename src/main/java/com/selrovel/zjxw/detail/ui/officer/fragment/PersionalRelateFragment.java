/*
 * Related-news tab of the officer screen. onCreate reads the OfficalDetailBean from the arguments
 * under "fragment_persional_info". onCreateView then shows the news in a vertical RecyclerView
 * through an OfficerRelatedNewsAdapter, which gets the bean and also the officer's id.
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

import com.selrovel.core.ui.divider.ListSpaceDivider;
import com.selrovel.zjxw.detail.R;
import com.selrovel.zjxw.detail.R2;
import com.selrovel.zjxw.detail.ui.officer.adapter.OfficerRelatedNewsAdapter;

/**
 * 相关新闻
 */
public class PersionalRelateFragment extends DailyFragment {
    @BindView(R2.id.lv_notice)
    RecyclerView lvNotice;
    private OfficalDetailBean detailBean;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, detailBean stays null.
        if (getArguments() != null) {
            detailBean = (OfficalDetailBean) getArguments().getSerializable("fragment_persional_info");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.module_detail_fragment_relate_news, container, false);
        ButterKnife.bind(this, view);
        lvNotice.setLayoutManager(new LinearLayoutManager(getContext()));
        // Rows are separated by a thin divider in the _dddddd_343434 colour resource.
        lvNotice.addItemDecoration(new ListSpaceDivider(0.5, R.color._dddddd_343434, true));
        // The officer id is passed on its own as well as inside the bean. detailBean and its
        // officer must be non-null at this point.
        lvNotice.setAdapter(new OfficerRelatedNewsAdapter(detailBean, lvNotice, detailBean.getOfficer().getId()));
        return view;
    }
}
