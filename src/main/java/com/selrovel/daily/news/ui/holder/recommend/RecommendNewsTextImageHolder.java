/*
 * RecommendNewsTextImageHolder shows a news item as a thumbnail beside its title, with a tag icon
 * for one doc type. bindView loads the image, sets the title and its read state, then shows or
 * hides the tag.
 */
package com.selrovel.daily.news.ui.holder.recommend;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.request.RequestOptions;
import com.selrovel.core.common.glide.ImageLoader;
import com.selrovel.daily.db.dao.ReadNewsDaoHelper;
import com.selrovel.daily.news.R;
import com.selrovel.daily.news.R2;
import com.selrovel.daily.news.ui.holder.NewsBaseHolder;

public class RecommendNewsTextImageHolder extends NewsBaseHolder {

    @BindView(R2.id.iv_picture)
    ImageView mIvPicture;
    @BindView(R2.id.tv_title)
    TextView mTvTitle;
    @BindView(R2.id.iv_tag)
    ImageView mIvTag;

    public RecommendNewsTextImageHolder(ViewGroup parent) {
        super(parent, R.layout.module_news_recommend_item_news_general);
        ButterKnife.bind(this,itemView);
    }

    @Override
    public void bindView() {
        if (newsItem == null) return;
        // Only the first image URL is used, and the options chain passes
        // news_place_holder_zhe_small to two of its calls.
        ImageLoader.with(mIvPicture).load(newsItem.urlByIndex(0))
                .apply(new RequestOptions().m().f(R.mipmap.news_place_holder_zhe_small).h(R.mipmap.news_place_holder_zhe_small).m())
                .into(mIvPicture);
        mTvTitle.setText(newsItem.getList_title());
        mTvTitle.setSelected(ReadNewsDaoHelper.alreadyRead(newsItem.getId()));

        // doc type 4: atlas
        if (newsItem.getDoc_type() == 4) {
            mIvTag.setVisibility(View.VISIBLE);
            mIvTag.setImageResource(R.mipmap.module_news_ic_tag_atlas);
        } else {
            mIvTag.setVisibility(View.GONE);
        }
    }

}
