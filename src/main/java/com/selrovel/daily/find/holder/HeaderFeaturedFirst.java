/*
 * Header showing up to two proposal images side by side: bind takes entry 0 for the left image and
 * entry 1 for the right, hiding a side that has no entry. Each image stores its bean as a view
 * tag, and one click handler, wired by ButterKnife, reads the tag to navigate and send an
 * analytics event. freeze stops later binds from requesting images while visibility and tags still
 * update.
 */
package com.selrovel.daily.find.holder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.biz.core.image.ImageOptions;
import cn.torvavel.news.biz.core.nav.Nav;

import com.selrovel.core.common.glide.ImageLoader;
import com.selrovel.core.recycleView.HeaderItemHolder;
import com.selrovel.daily.find.bean.DataFindList;
import com.selrovel.daily.find.bean.FeaturedBean;
import com.selrovel.daily.news.R;
import com.selrovel.daily.news.R2;

import java.util.List;

/**
 * Description： 功能推荐部分
 */
public class HeaderFeaturedFirst extends HeaderItemHolder {


    @BindView(R2.id.iv_left)
    ImageView mIvLeft;
    @BindView(R2.id.iv_right)
    ImageView mIvRight;
    DataFindList findList;

    public HeaderFeaturedFirst(ViewGroup parent) {
        super(parent, R.layout.module_find_header_featured_first);
        ButterKnife.bind(this, itemView);
    }

    private void bindLeft(FeaturedBean featuredBean) {
        if (featuredBean != null) {
            mIvLeft.setVisibility(View.VISIBLE);
            // The bean is kept on the view under tag_data so onViewClicked can recover the tapped
            // item from the view alone.
            mIvLeft.setTag(R.id.tag_data, featuredBean);
            loadImage(mIvLeft, featuredBean.getPic_url());
        } else {
            mIvLeft.setVisibility(View.GONE);
        }
    }

    private void bindRight(FeaturedBean featuredBean) {
        if (featuredBean != null) {
            mIvRight.setVisibility(View.VISIBLE);
            mIvRight.setTag(R.id.tag_data, featuredBean);
            loadImage(mIvRight, featuredBean.getPic_url());
        } else {
            mIvRight.setVisibility(View.GONE);
        }
    }

    private void loadImage(ImageView imageView, String url) {
        // Once freeze has been called nothing here clears the flag, and the image view keeps
        // whatever it last showed.
        if (frozen) return;
        ImageLoader.with(imageView).load(url).apply(ImageOptions.defaultOptions()).into(imageView);
    }

    private boolean frozen;

    public void freeze() {
        frozen = true;
    }

    public void bind(DataFindList data) {
        this.findList = data;
        FeaturedBean left = null;
        FeaturedBean right = null;
        List<FeaturedBean> proposalList = null;
        // Example: a list of one gives left = item 0 and right = null, so the right image is GONE;
        // a null or empty list hides both; items past the second are ignored.
        if (data != null && (proposalList = data.getProposal_list()) != null && proposalList.size() > 0) {
            left = proposalList.get(0);
            if (proposalList.size() > 1) {
                right = proposalList.get(1);
            }
        }
        bindLeft(left);
        bindRight(right);
    }

    @OnClick({R2.id.iv_left, R2.id.iv_right})
    public void onViewClicked(View v) {
        Object tag = v.getTag(R.id.tag_data);
        // Without a bean tag the click does nothing.
        if (tag instanceof FeaturedBean) {
            FeaturedBean bean = (FeaturedBean) tag;

            // Navigation needs a non-empty URL, but the analytics event below is sent either way.
            if (!TextUtils.isEmpty(bean.getUrl())) {
                Nav.fromContext(v.getContext()).toUrl(bean.getUrl());
            }

            // The event code and detail text are chosen by which image was clicked, left or right.
            Analytics.newBuilder(itemView.getContext(), v.getId() == R.id.iv_left ? "600011" : "600012", "RecommendAreaClick", false)
                    .setEventDetail(v.getId() == R.id.iv_left ? "点击推荐位1" : "点击推荐位2")
                    .setContentId(bean.getId() + "")
                    .setContentName(bean.getTitle())
                    .setPageType("发现首页")
                    .setPageType("发现首页")
                    .setObjectId(bean.getId() + "")
                    .setObjectName(bean.getTitle())
                    .setUrl(bean.getUrl())
                    .setTargetUrl(bean.getUrl())
                    .build()
                    .send();
        }
    }
}
