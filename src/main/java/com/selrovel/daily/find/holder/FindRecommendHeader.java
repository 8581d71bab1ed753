/*
 * Header row that shows the proposal items of a discovery response and picks its layout by how
 * many there are. bind collapses the row to zero height when there are none, fills one or two
 * fixed cards for one or two items, and hands three or more to a horizontal RecyclerView whose
 * adapter is built once over recommendList. bindItem fills a card's title and image and sets a
 * click listener that sends an analytics event and then navigates to the item's URL. ButterKnife
 * binds the views in the constructor, which must happen before the layout manager and adapter are
 * set on recycler.
 */
package com.selrovel.daily.find.holder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.biz.core.nav.Nav;
import cn.torvavel.news.biz.core.widget.transform.GradientRoundTransformation;

import com.obribex.view.ratio.RatioRelativeLayout;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.selrovel.core.common.glide.ImageLoader;
import com.selrovel.core.recycleView.HeaderItemHolder;
import com.selrovel.daily.find.adapter.FindRecommendAdapter;
import com.selrovel.daily.find.bean.DataFindList;
import com.selrovel.daily.find.bean.FeaturedBean;
import com.selrovel.daily.list.utils.RoundedCornersTransform;
import com.selrovel.daily.news.R;
import com.selrovel.daily.news.R2;

import java.util.ArrayList;

/**
 * @描述: 推荐触点
 */
public class FindRecommendHeader extends HeaderItemHolder {

    @BindView(R2.id.recycler)
    RecyclerView recycler;
    private FindRecommendAdapter adapter;
    /**
     * The adapter is created over this list once; bind clears and refills it in place and then
     * calls notifyDataSetChanged instead of building a new adapter.
     */
    private ArrayList<FeaturedBean> recommendList = new ArrayList<>();

    /**
     * Parent of the two fixed cards; shown for one or two items and GONE when the horizontal list
     * takes over.
     */
    @BindView(R2.id.ll_container_two)
    LinearLayout llContainerTwo;

    @BindView(R2.id.iv0)
    ImageView iv0;
    @BindView(R2.id.tv0)
    TextView tv0;

    @BindView(R2.id.iv1)
    ImageView iv1;
    @BindView(R2.id.tv1)
    TextView tv1;

    @BindView(R2.id.holder0)
    RatioRelativeLayout holder0;

    @BindView(R2.id.holder1)
    RatioRelativeLayout holder1;
    private boolean hidden;

    public FindRecommendHeader(ViewGroup parent) {
        super(parent, R.layout.module_find_header_recommend);

        ButterKnife.bind(this, itemView);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false);
        recycler.setLayoutManager(linearLayoutManager);
        adapter = new FindRecommendAdapter(recommendList, "", "");
        recycler.setAdapter(adapter);
    }

    public void hide() {
        hidden = true;
    }

    public void bind(DataFindList data) {

        // 无推荐内容时收起头部
        if (data == null || data.getProposal_list() == null || data.getProposal_list().size() == 0) {
            // Collapses by height rather than visibility, so the row stays in its parent but takes
            // no space; if the view has no layout params yet, nothing changes.
            ViewGroup.LayoutParams layoutParams = this.itemView.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.height = 0;
                itemView.setLayoutParams(layoutParams);
            }
            return;
        }

        // Restores normal height, since the same holder may have been collapsed to zero by an
        // earlier bind with an empty list.
        ViewGroup.LayoutParams layoutParams = this.itemView.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            itemView.setLayoutParams(layoutParams);
        }
        // For one item, card 0 is filled and card 1 is set INVISIBLE, so it still takes up its
        // space in the layout.
        if (data.getProposal_list().size() == 1) {
            bindItem(tv0, iv0, data.getProposal_list().get(0));
            holder0.setVisibility(View.VISIBLE);
            holder1.setVisibility(View.INVISIBLE);
            recycler.setVisibility(View.GONE);
            llContainerTwo.setVisibility(View.VISIBLE);
        } else if (data.getProposal_list().size() == 2) {
            bindItem(tv0, iv0, data.getProposal_list().get(0));
            bindItem(tv1, iv1, data.getProposal_list().get(1));
            holder0.setVisibility(View.VISIBLE);
            holder1.setVisibility(View.VISIBLE);
            recycler.setVisibility(View.GONE);
            llContainerTwo.setVisibility(View.VISIBLE);
        } else {
            // Three or more items, e.g. five proposals: all five go to the horizontal list, and
            // the fixed cards are hidden with their container.
            recommendList.clear();
            recommendList.addAll(data.getProposal_list());
            adapter.notifyDataSetChanged();
            recycler.setVisibility(View.VISIBLE);
            llContainerTwo.setVisibility(View.GONE);
        }
    }

    public void bindItem(TextView titleTv, ImageView imageIv, FeaturedBean bean) {

        titleTv.setText(bean.getTitle());
        BitmapTransformation gradientRoundTransformation;
        // An empty title gets plain rounded corners; a non-empty one gets the gradient rounded
        // transformation, both with radius 4.
        if (TextUtils.isEmpty(bean.getTitle())) {
            gradientRoundTransformation = new RoundedCornersTransform(itemView.getContext(), 4);
        } else {
            gradientRoundTransformation = new GradientRoundTransformation(itemView.getContext(), 4);
        }

        ImageLoader.with(imageIv)
                .load(bean.getPic_url())
                .placeholder(R.mipmap.module_news_ph_zhe_recommend_small)
                .error(R.mipmap.module_news_ph_zhe_recommend_small)
                .transform(gradientRoundTransformation)
                .into(imageIv);

        // Each call replaces the image's listener, which captures this bean, so a click acts on
        // the item bound last.
        imageIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Analytics.newBuilder(itemView.getContext(), "600023", "RecommendAreaClick", false)
                        .setColumnId("").setColumnName("").setObjectId(bean.getId() + "").setObjectName(bean.getTitle())
                        .setEventDetail("推荐位内容点击").setPageType("发现首页").setUrl(bean.getUrl()).setTargetUrl(bean.getUrl())
                        .build().send();

                Nav.fromContext(v.getContext()).toUrl(bean.getUrl());

            }
        });
    }

}
