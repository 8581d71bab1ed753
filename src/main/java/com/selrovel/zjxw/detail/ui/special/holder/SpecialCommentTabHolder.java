/*
 * Renders a tab header with an optional divider. The label comes from subject_comment_tag in the
 * "initialization_resources" config entry when present, otherwise from the bound category's name.
 * The text size is the large base size scaled by the global font setting. A TextSizeHelper created
 * on attach re-runs bindView whenever the text size changes, and it is unregistered on recycle.
 */
package com.selrovel.zjxw.detail.ui.special.holder;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.torvavel.news.biz.core.data.news.NewsCategoryBean;
import cn.torvavel.news.biz.core.FontSettings;
import cn.torvavel.news.biz.core.model.ResourceBiz;
import cn.torvavel.news.biz.core.widget.TextSizeHelper;

import com.selrovel.core.config.ConfigStore;
import com.selrovel.core.recycleView.BaseRecyclerViewHolder;
import com.selrovel.core.utils.DensityUtils;
import com.selrovel.zjxw.detail.R;
import com.selrovel.zjxw.detail.R2;

public class SpecialCommentTabHolder extends BaseRecyclerViewHolder<NewsCategoryBean> {

    @BindView(R2.id.tv_tab)
    TextView tvTab;
    @BindView(R2.id.divider)
    View divider;
    /**
     * Set once in the constructor and applied on every bind.
     */
    boolean showDivider = false;
    private TextSizeHelper textSizeHelper;

    public SpecialCommentTabHolder(ViewGroup parent, boolean showDivider) {
        super(DensityUtils.inflate(R.layout.module_detail_special_tab, parent, false));
        ButterKnife.bind(this, itemView);
        this.showDivider = showDivider;
    }

    @Override
    public void bindView() {
        // Clears any listener left from earlier use, so the tab row does not respond to taps.
        itemView.setOnClickListener(null);
        ResourceBiz resourceBiz = (ResourceBiz) ConfigStore.getInstance().get("initialization_resources");
        divider.setVisibility(showDivider ? View.VISIBLE : View.GONE);
        float textSize = FontSettings.getInstance().getFontSize();
        // The size is set in pixels: with a font factor of 1.2 the text becomes 1.2 times
        // TEXT_SIZE_L pixels.
        tvTab.setTextSize(TypedValue.COMPLEX_UNIT_PX, TextSizeHelper.TEXT_SIZE_L * textSize);
        // Falls back to the category name when the config entry is absent or its tag is empty.
        if (resourceBiz == null || TextUtils.isEmpty(resourceBiz.subject_comment_tag)) {
            tvTab.setText(mData.getName());
        } else {
            tvTab.setText(resourceBiz.subject_comment_tag);
        }
    }

    @Override
    public void onViewAttachedToWindow() {
        super.onViewAttachedToWindow();
        // Attach can happen again without a recycle in between, so the old helper is unregistered
        // first; otherwise several listeners would each rebind the row.
        if (textSizeHelper != null) {
            textSizeHelper.unregister();
        }
        textSizeHelper = new TextSizeHelper(new TextSizeHelper.TextSizeListener() {
            @Override
            public void onTextSizeChanged() {
                SpecialCommentTabHolder.this.bindView();
            }
        }, itemView);
    }

    @Override
    public void onViewRecycled() {
        super.onViewRecycled();
        // Stops font-size callbacks while the holder is recycled; the next attach registers a
        // fresh helper.
        if (textSizeHelper != null) {
            textSizeHelper.unregister();
        }
    }
}
