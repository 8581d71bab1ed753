/*
 * Shows one group name as a tab in the special page's tab strip. When the group's click flag is
 * set, the tab background is selected and the text is white; otherwise the text is grey. Names
 * longer than six characters are cut to six plus "...", and the shortened name is written back
 * into the bean.
 */
package com.selrovel.zjxw.detail.ui.special.holder;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.torvavel.news.biz.core.model.SpecialGroupBean;

import com.selrovel.core.recycleView.BaseRecyclerViewHolder;
import com.selrovel.core.utils.DensityUtils;
import com.selrovel.zjxw.detail.R;
import com.selrovel.zjxw.detail.R2;

/**
 * Desc:  专题页Tab
 */
public class SpecialCardTabHolder extends BaseRecyclerViewHolder<SpecialGroupBean> {

    @BindView(R2.id.ll_bg)
    LinearLayout llBg;
    @BindView(R2.id.tv_tab)
    TextView tvTab;

    public SpecialCardTabHolder(@NonNull ViewGroup parent) {
        super(DensityUtils.inflate(R.layout.module_detail_special_card_tab_item, parent, false));
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindView() {
        // "ABCDEFGH" becomes "ABCDEF...". Binding the same bean again cuts the 9-character result
        // back to the same text, so it does not grow.
        if (mData.getGroup_name().length()>6) {
            mData.setGroup_name(mData.getGroup_name().substring(0,6)+"...");
        }
        tvTab.setText(mData.getGroup_name());
        // The selected state mirrors the group's click flag, so the same holder can switch between
        // the selected and plain look.
        llBg.setSelected(mData.isClickChannel());
        tvTab.setTextColor(Color.parseColor(mData.isClickChannel() ? "#FFFFFF" : "#CFCFCF"));
    }

}
