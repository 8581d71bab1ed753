/*
 * Row holder for a fixed layout resource with no data of its own; each bind just disables the
 * row's root view.
 */
package com.selrovel.daily.local.ui.holder;

import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import com.selrovel.core.recycleView.BaseRecyclerViewHolder;
import com.selrovel.core.utils.DensityUtils;

public class StaticViewHolder extends BaseRecyclerViewHolder {

    public StaticViewHolder(ViewGroup parent, @LayoutRes int res) {
        super(DensityUtils.inflate(res, parent, false));
    }

    @Override
    public void bindView() {
        // A disabled view does not report clicks, so this row stays inert in the list.
        itemView.setEnabled(false);
    }
}
