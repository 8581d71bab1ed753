/*
 * Binds an item into a list row with a picture, optional tag text, title and an update hint.
 * bindView loads the picture, picks the title binder by the item's list tag, applies the
 * hidden-title flag last so it wins, and shows the update hint only for display type 1 items with
 * updated related content and no click record.
 */
package com.selrovel.daily.list.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.torvavel.news.biz.core.image.ImageOptions;
import cn.torvavel.news.biz.core.utils.GlideLoadUtilKt;

import com.selrovel.core.common.glide.ImageLoader;
import com.selrovel.core.recycleView.BaseRecyclerViewHolder;
import com.selrovel.daily.list.R;
import com.selrovel.daily.list.R2;
import com.selrovel.daily.list.utils.ClickRecordManager;

/**
 * Description :  专题hodler
 */
public class NewsSpecialHolder extends SuperNewsHolder {

    @BindView(R2.id.tv_title)
    TextView mTvTitle;
    @BindView(R2.id.iv_picture)
    ImageView mIvPicture;
    @BindView(R2.id.tv_tag)
    TextView tvTag;
    @BindView(R2.id.tv_follow_hint)
    TextView tvFollowHint;

    public NewsSpecialHolder(ViewGroup parent) {
        super(BaseRecyclerViewHolder.inflate(R.layout.module_news_item_news_topic, parent, false));
        ButterKnife.bind(this, itemView);
    }

    /**
     * Caps the shown count: 999 gives "999", 1000 gives "999+".
     */
    private String formatCount(int count) {
        if (count <= 999) {
            return String.valueOf(count);
        }
        return "999+";
    }

    @Override
    public void bindView() {
        if (mData == null) return;
        if (!GlideLoadUtilKt.isGlideContextInvalid(mIvPicture.getContext())) {
            // Display type 1 uses the first list picture; any other type uses the article picture.
            ImageLoader.with(mIvPicture)
                    .load(mData.getSubject_display_type() != 1 ? mData.getArticle_pic() : mData.urlByIndex(0))
                    .apply(ImageOptions.forTopic())
                    .into(mIvPicture);
        }
        if ("专题".equals(getData().getList_tag())) {
            tvTag.setVisibility(View.VISIBLE);
            tvTag.setText(mData.getList_tag());
            bindTitleWithDocTitle(mTvTitle, true);
        } else {
            tvTag.setVisibility(View.GONE);
            bindTagAndDocTitle(mTvTitle, null, true);
        }

        // Runs after the title binders, so a hidden-title flag of 1 overrides the visibility they
        // set.
        if (mData.getList_title_hiddened() == 1) {
            //隐藏标题
            mTvTitle.setVisibility(View.GONE);
        } else {
            mTvTitle.setVisibility(View.VISIBLE);
        }
        tvFollowHint.setVisibility(
                mData.getRelated_news_updated_count() > 0               //后台返回的count>0
                        && mData.subject_display_type==1

                        && !ClickRecordManager.getInstance().containsEntry(mData.getId())//并且没有点击记录
                        ? View.VISIBLE : View.GONE);
        // The text is set whether or not the hint is visible.
        tvFollowHint.setText("有" + formatCount(mData.getRelated_news_updated_count()) + "条内容更新");
    }
}
