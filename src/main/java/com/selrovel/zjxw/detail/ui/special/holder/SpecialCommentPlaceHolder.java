/*
 * Inflates a fixed placeholder layout for a String-typed row. bindView is empty, so the row's
 * appearance comes entirely from module_detail_subject_place and ignores the bound data.
 */
package com.selrovel.zjxw.detail.ui.special.holder;

import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.selrovel.core.recycleView.BaseRecyclerViewHolder;
import com.selrovel.core.utils.DensityUtils;
import com.selrovel.zjxw.detail.R;

public class SpecialCommentPlaceHolder extends BaseRecyclerViewHolder<String> {

    public SpecialCommentPlaceHolder(ViewGroup parent) {
        super(DensityUtils.inflate(R.layout.module_detail_subject_place, parent, false));
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindView() {

    }
}
