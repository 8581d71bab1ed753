/*
 * Shows a category's name and logo. A tap first sends an analytics click event, tagged with the
 * page name and tag given at construction, and then opens the single-category page with the whole
 * category bean passed as an extra.
 */
package com.selrovel.daily.list.holder.news;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.biz.core.data.DataRedShipListBean;
import cn.torvavel.news.biz.core.nav.Nav;

import com.selrovel.core.common.glide.ImageLoader;
import com.selrovel.core.recycleView.BaseRecyclerViewHolder;
import com.selrovel.daily.list.R;

/**
 * One category of the red-boat category page: its logo and name; a tap opens the category's
 * column list.
 */
public class RedShipCategoryItemHolder extends BaseRecyclerViewHolder<DataRedShipListBean.ClassListBean> implements View.OnClickListener {

    private final ImageView icon;
    private final TextView text;
    private final String pageName;
    private final String pageTag;

    public RedShipCategoryItemHolder(ViewGroup parent, String pageName, String pageTag) {
        super(parent, R.layout.module_news_item_redship_category);
        this.pageName = pageName;
        this.pageTag = pageTag;
        icon = findViewById(R.id.iv);
        text = findViewById(R.id.tv);
        itemView.setOnClickListener(this);
    }

    @Override
    public void bindView() {
        text.setText(mData.getClass_name());
        ImageLoader.with(icon).load(mData.getLogo_url()).into(icon);
    }

    @Override
    public void onClick(View v) {
        // A tap that comes before any data is bound is ignored.
        if (mData == null) {
            return;
        }
        // The event is built and sent before navigation starts. The category id is sent as a
        // string, for example 12 becomes "12".
        Analytics.newBuilder(v.getContext(), "200009", "RecommendAreaClick", false)
                .eventName("点击推荐之江号分类")
                .selfObjectId(String.valueOf(mData.getClass_id()))
                .selfObjectName(mData.getClass_name())
                .pageType(pageName)
                .classId(pageTag)
                .build()
                .send();
        Bundle bundle = new Bundle();
        // The bean travels as a Serializable extra under the key "data", so the key must match the
        // one the target page reads.
        bundle.putSerializable("data", mData);
        Nav.fromContext(v.getContext()).setExtras(bundle).toPath("/news/RedShipSingleCategoryActvity");
    }
}
