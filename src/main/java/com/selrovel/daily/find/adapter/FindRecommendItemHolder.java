/*
 * Shows one featured recommendation as a picture with a title. The constructor inflates the
 * layout, binds the views and sizes the item from the screen width. bindView loads the picture and
 * title; a click sends an analytics event tagged with the page and module names and then navigates
 * to the item's URL.
 */
package com.selrovel.daily.find.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.biz.core.nav.Nav;
import cn.torvavel.news.biz.core.utils.DisplayUtils;

import com.selrovel.core.common.glide.ImageLoader;
import com.selrovel.core.recycleView.BaseRecyclerViewHolder;
import com.selrovel.daily.find.bean.FeaturedBean;
import com.selrovel.daily.news.R;
import com.selrovel.daily.news.R2;

public class FindRecommendItemHolder extends BaseRecyclerViewHolder<FeaturedBean> {

    @BindView(R2.id.container)
    RelativeLayout container;
    @BindView(R2.id.iv)
    ImageView iv;
    @BindView(R2.id.tv)
    TextView tv;

    private String pageName;
    private String moduleName;

    public FindRecommendItemHolder(ViewGroup parent, String pageName, String moduleName) {
        super(parent, R.layout.module_news_item_find_recommend);
        this.pageName = pageName;
        this.moduleName = moduleName;
        ButterKnife.bind(this, itemView);
        int screenWidth = DisplayUtils.getScreenWidthPx(parent.getContext());
        int dp28 = DisplayUtils.dpToPx(parent.getContext(), 28.0F);
        // Width and margin are shares of the screen width minus 28dp, with integer division. For
        // example, a 1080px screen at density 3 gives 1080 - 84 = 996, so the item is 996*104/312
        // = 332px wide, 332*58/104 = 185px high, and its right margin is 996*10/312 = 31px.
        int itemWidth = (screenWidth - dp28) * 104 / 312;
        int rightMargin = (screenWidth - dp28) * 10 / 312;
        // Assumes the inflated item view already has RecyclerView layout params, which are changed
        // in place.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        layoutParams.width = itemWidth;
        layoutParams.height = itemWidth * 58 / 104;
        layoutParams.rightMargin = rightMargin;
    }

    @Override
    public void bindView() {
        final FeaturedBean bean = this.getData();
        tv.setText(bean.getTitle());
        // The same placeholder is shown while loading and when loading fails.
        ImageLoader.with(iv)
                .load(bean.getPic_url())
                .placeholder(R.mipmap.module_news_ph_zhe_recommend_small)
                .error(R.mipmap.module_news_ph_zhe_recommend_small)
                .into(iv);

        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The analytics event is sent before navigating, with the item's id, title and URL
                // as the object.
                Analytics.newBuilder(itemView.getContext(), "600023", "RecommendAreaClick", false)
                        .setModuleName(moduleName).setPageName(pageName).setObjectId(bean.getId() + "").setObjectName(bean.getTitle())
                        .setEventDescription("推荐位内容点击").setPageType("发现首页").setUrl(bean.getUrl()).setObjectUrl(bean.getUrl()).build().send();
                Nav.fromContext(v.getContext()).to(bean.getUrl());
            }
        });
    }
}
