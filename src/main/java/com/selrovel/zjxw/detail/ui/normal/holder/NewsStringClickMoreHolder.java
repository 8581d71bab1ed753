/*
 * Shows a fixed prompt row for loading more comments; the bound bean is never read, and bindView
 * only sets the label text.
 */
package com.selrovel.zjxw.detail.ui.normal.holder;

import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.torvavel.news.biz.core.data.news.NewsCommentMoreBean;

import com.selrovel.core.recycleView.BaseRecyclerViewHolder;
import com.selrovel.core.utils.DensityUtils;
import com.selrovel.zjxw.detail.R;
import com.selrovel.zjxw.detail.R2;

public class NewsStringClickMoreHolder extends BaseRecyclerViewHolder<NewsCommentMoreBean> {
    @BindView(R2.id.tv_related)
    TextView mTvRelated;

    /**
     * Inflates the row layout and binds the label view by id before any bindView call.
     */
    public NewsStringClickMoreHolder(ViewGroup parent) {
        super(DensityUtils.inflate(R.layout.module_detail_string_click_more, parent, false));
        ButterKnife.bind(this, itemView);
    }
    @Override
    public void bindView() {
        mTvRelated.setText("点击查看更多评论");
    }
}
