/*
 * Shows custom decorated content from an ArticleBean's cloud components inside the web container
 * inherited from NewsH5Holder. The container is hidden when the component content is empty. The
 * inherited title view is hidden on every bind that gets past the null check. Null data binds
 * nothing.
 */
package com.selrovel.zjxw.detail.ui.special.holder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import cn.torvavel.news.biz.core.model.ArticleBean;
import cn.torvavel.news.biz.core.model.CouldComponentsBean;

import com.selrovel.daily.list.holder.NewsH5Holder;

/**
 * 描    述：自定义装修内容
 */
public class SpecialH5Holder extends NewsH5Holder {

    public SpecialH5Holder(ViewGroup parent) {
        super(parent);
    }

    @Override
    public void bindView() {
        if (mData == null) return;
        // Attaches an empty CouldComponentsBean to the bean itself, so the bean is changed for
        // later readers and the next line always has an object to read.
        if (mData.getCloud_components() == null) {
            mData.setCloud_components(new CouldComponentsBean());
        }
        String template = mData.getCloud_components().getComponent_content();
        if (TextUtils.isEmpty(template)) {
            mWebViewContainer.setVisibility(View.GONE);
        } else {
            mWebViewContainer.setVisibility(View.VISIBLE);
            mWebViewContainer.setContent(template);
        }
        // Hidden regardless of content, so only the web container can appear for this row.
        mTvTitle.setVisibility(View.GONE);

    }
}
