/*
 * Renders one row with a single large picture, an optional picture-count label, a title and an
 * info line. bindData loads the first image URL and then binds title and info through
 * NewsBaseHolder helpers. createTextSpan overrides the base hook with a rounded span of white text
 * on translucent black.
 */
package com.selrovel.daily.news.ui.holder;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.style.CharacterStyle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.torvavel.news.biz.core.image.ImageOptions;

import com.selrovel.core.common.glide.ImageLoader;
import com.selrovel.daily.news.R;
import com.selrovel.daily.news.ui.widget.span.RoundRectSpan;

/**
 * @Despacription 新闻大图
 */
public class NewsLargeImageHolder extends NewsBaseHolder {

    @BindView(R.id.iv_picture)
    ImageView mIvPicture;

    @BindView(R.id.tv_picture)
    TextView mTvPicture;

    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.tv_other)
    TextView mTvOther;

    public NewsLargeImageHolder(ViewGroup parent) {
        super(parent, R.layout.module_news_item_news_large_image);
        // Binds the fields once super has inflated the large-image layout into itemView.
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindData() {
        if (article == null) {
            return;
        }

        ImageLoader.with(mIvPicture).load(article.urlByIndex(0)).apply(ImageOptions.largeImageOptions()).into(mIvPicture);
        // Only doc_type 4 shows the count; for example album_image_count 12 yields the text 12张图.
        // Other types hide the label so a recycled row does not keep a stale count.
        if (article.getDoc_type() == 4) {
            mTvPicture.setVisibility(View.VISIBLE);
            mTvPicture.setText(article.getAlbum_image_count() + "张图");
        } else {
            mTvPicture.setVisibility(View.GONE);
        }

        // Null means this layout offers bindTitle no tag view.
        bindTitle(mTvTitle, null);
        bindOther(mTvOther);
    }

    @NonNull
    @Override
    protected CharacterStyle createTextSpan() {
        RoundRectSpan.RoundRectSpanBuilder spanBuilder = new RoundRectSpan.RoundRectSpanBuilder(itemView.getContext())
                .paddingLeft(7.0F)
                .paddingRight(7.0F)
                .paddingTop(2.0F)
                .paddingBottom(2.0F)
                .radius(6.0F)
                .textSize(10.0F);
        // The background #b2000000 is black at alpha 0xB2, which is 178 of 255 or about 70%
        // opaque, behind white text.
        return new RoundRectSpan(spanBuilder.textColor(Color.WHITE).backgroundColor(Color.parseColor("#b2000000")));
    }
}
