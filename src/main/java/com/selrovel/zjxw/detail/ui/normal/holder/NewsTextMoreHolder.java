/*
 * Heads a section of the detail list with one of two labels, chosen by the bound item's type. A
 * NewsCommentMoreBean makes it the hot-comments head, with a visible 全部 link whose tap opens the
 * comment screen for that bean's article. Any other item shows the related-news label with the
 * link hidden.
 */
package com.selrovel.zjxw.detail.ui.normal.holder;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.torvavel.news.biz.core.data.news.NewsCommentMoreBean;
import cn.torvavel.news.biz.core.nav.Nav;

import com.selrovel.core.recycleView.BaseRecyclerViewHolder;
import com.selrovel.core.utils.DensityUtils;
import com.selrovel.zjxw.detail.R;

/**
 * Section head of the detail list ("相关新闻", "热门评论"); for the comments, 全部 opens the comment list.
 */
public class NewsTextMoreHolder extends BaseRecyclerViewHolder<Object> {
    TextView mTvRelated;
    TextView mTvAll;

    public NewsTextMoreHolder(ViewGroup parent) {
        super(DensityUtils.inflate(R.layout.module_detail_text_more, parent, false));
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindView() {
        // instanceof is also false for a null mData, so a null item renders as the related-news
        // head.
        boolean comments = mData instanceof NewsCommentMoreBean;
        mTvRelated.setText(comments ? "热门评论" : "相关新闻");
        mTvAll.setText("全部");
        mTvAll.setVisibility(comments ? View.VISIBLE : View.GONE);
    }

    public void onClick(View v) {
        // The same type test as bindView guards the tap, so the related-news head, whose link is
        // hidden, never navigates.
        if (mData instanceof NewsCommentMoreBean) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("news_detail", ((NewsCommentMoreBean) mData).getArticle());
            Nav.with(v.getContext()).setExtras(bundle).toPath("/detail/CommentActivity");
        }
    }
}
