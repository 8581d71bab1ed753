/*
 * Renders one row for a special-topic article: a picture, a title, an optional tag label and an
 * update hint. bindData picks the tag label and title style from the item's list_tag. It shows the
 * hint only for unread topics with new related items, using the shared SpecialReadRecord
 * singleton. formatCount caps the displayed count.
 */
package com.selrovel.daily.news.ui.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.torvavel.news.biz.core.image.ImageOptions;
import cn.torvavel.news.biz.core.model.ArticleBean;

import com.selrovel.core.common.glide.ImageLoader;
import com.selrovel.daily.news.R;
import com.selrovel.daily.news.record.SpecialReadRecord;

/**
 * @Despacription 专题
 */
public class NewsSpecialHolder extends NewsBaseHolder {

    @BindView(R.id.iv_picture)
    ImageView mIvPicture;

    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.tv_tag)
    TextView tvTag;

    @BindView(R.id.tv_follow_hint)
    TextView tvFollowHint;

    public NewsSpecialHolder(ViewGroup parent) {
        // Inflates with the static inflate helper and passes the resulting view to super, rather
        // than a layout id as the sibling holders do.
        super(inflate(R.layout.module_news_item_news_topic, parent, false));
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindData() {
        if (article == null) {
            return;
        }
        ImageLoader.with(mIvPicture).load(article.urlByIndex(0)).apply(ImageOptions.smallImageOptions()).into(mIvPicture);
        // The tag label and one-argument bindTitle are used only when getItem()'s list_tag equals
        // 专题 exactly. Any other value, including null, goes to the else branch, since equals is
        // called on the literal.
        boolean verticalImage = "专题".equals(getItem().getList_tag());
        if (verticalImage) {
            tvTag.setVisibility(View.VISIBLE);
            tvTag.setText(article.getList_tag());
            bindTitle(mTvTitle);
        } else {
            tvTag.setVisibility(View.GONE);
            bindTitle(mTvTitle, null);
        }

        // The hint needs three things: a positive update count, subject_display_type equal to 1,
        // and no read mark for this id in SpecialReadRecord.
        boolean showHint = (article.getRelated_news_updated_count() > 0 &&
                ((ArticleBean) article).subject_display_type == 1 &&
                !SpecialReadRecord.getInstance().isRead(article.getId()));

        tvFollowHint.setVisibility(showHint ? View.VISIBLE : View.GONE);
        // The text is set even when the hint is hidden. The count passes through formatCount, so
        // 1500 shows as 999+ and 999 stays 999.
        tvFollowHint.setText("有" + formatCount(article.getRelated_news_updated_count()) + "条内容更新");
    }

    private String formatCount(int count) {
        // Any count up to 999, including zero or negative values, is shown as-is.
        return count <= 999 ? String.valueOf(count) : "999+";
    }

}
