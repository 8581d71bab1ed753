/*
 * Shows a related subject as a single image: bindView loads the bean's picture into the mask image
 * view, center-cropped, with the subject placeholder and image options.
 */
package com.selrovel.zjxw.detail.ui.normal.holder;

import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.torvavel.news.biz.core.image.ImageOptions;
import cn.torvavel.news.biz.core.image.GlideOptions;
import cn.torvavel.news.biz.core.model.RelatedSubjectsBean;

import com.obribex.uimode.widget.MaskImageView;
import com.selrovel.core.common.glide.ImageLoader;
import com.selrovel.core.recycleView.BaseRecyclerViewHolder;
import com.selrovel.core.utils.DensityUtils;
import com.selrovel.zjxw.detail.R;

public class NewsRelateSubjectHolder extends BaseRecyclerViewHolder<RelatedSubjectsBean> {
    @BindView(3794)
    MaskImageView mImg;

    public NewsRelateSubjectHolder(ViewGroup parent) {
        super(DensityUtils.inflate(R.layout.module_detail_related_subject, parent, false));
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindView() {
        // The picture is not checked for empty, so a load starts for every bound bean.
        ImageLoader.with(mImg).load(mData.getPic())
                .placeholder(GlideOptions.subject()).centerCrop()
                .apply(ImageOptions.subject()).into(mImg);
    }
}
