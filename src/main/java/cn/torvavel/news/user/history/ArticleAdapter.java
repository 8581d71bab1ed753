/*
 * Shows a list of ArticleBean items as hot-news rows. Every row uses the same holder, which
 * inflates one layout and binds its views through ButterKnife. On bind it fills them from the
 * row's bean: the first image URL, then title and meta line through the base holder's helpers,
 * then an ad label. The label is shown only for ad items whose tag text is non-empty.
 */
package cn.torvavel.news.user.history;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.torvavel.news.biz.core.image.ImageOptions;
import cn.torvavel.news.biz.core.model.ArticleBean;
import cn.torvavel.news.user.R;
import cn.torvavel.news.user.R2;

import com.selrovel.core.common.glide.ImageLoader;
import com.selrovel.core.recycleView.BaseRecyclerViewHolder;
import com.selrovel.daily.list.adapter.NewsBaseAdapter;
import com.selrovel.daily.list.holder.SuperNewsHolder;

import java.util.List;

public class ArticleAdapter extends NewsBaseAdapter {
    public ArticleAdapter(List<ArticleBean> mData) {
        super(mData);
    }

    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every position gets the same row type.
        return new HistoryHotNewsHolder(parent);
    }

    static class HistoryHotNewsHolder extends SuperNewsHolder {
        @BindView(R2.id.iv_picture)
        ImageView mIvPicture;
        @BindView(R2.id.tv_title)
        TextView mTvTitle;
        @BindView(R2.id.tv_other)
        TextView mTvOther;
        @BindView(R2.id.iv_tag)
        ImageView mIvTag;
        @BindView(R2.id.tv_ad_tag)
        TextView tvAdTag;

        public HistoryHotNewsHolder(ViewGroup parent) {
            super(parent, R.layout.module_user_history_hot_news);
            // Binding runs after the super constructor has inflated the layout, so itemView
            // already holds the views the annotated fields need.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindView() {
            // With no data the holder returns early and leaves every view as it was, so a recycled
            // row keeps showing whatever it last displayed.
            if (mData == null) {
                return;
            }

            ImageLoader.with(mIvPicture)
                    .load(mData.urlByIndex(0))
                    .apply(ImageOptions.getInstance().defaultOptions())
                    .into(mIvPicture);

            // The tag is emptied on the bean itself, not on a copy, so the change stays on that
            // item after this row is bound.
            mData.setList_tag("");// 列表上显示的tag
            bindTagAndTitle(mTvTitle, null);
            bindMetaLine(mTvOther);
            // Both conditions must hold to show the label. The else branch hides it so a recycled
            // row cannot keep an earlier item's ad tag.
            if (getData().isAd && !TextUtils.isEmpty(getData().adTag)) {
                tvAdTag.setVisibility(View.VISIBLE);
                tvAdTag.setText(getData().adTag);
            } else {
                tvAdTag.setVisibility(View.GONE);
            }
        }
    }
}
