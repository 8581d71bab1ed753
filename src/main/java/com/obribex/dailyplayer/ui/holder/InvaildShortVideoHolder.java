/*
 * Shows a fixed layout as a list row. bindView is empty, so the row looks the same whatever item
 * it is bound to.
 */
package com.obribex.dailyplayer.ui.holder;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.obribex.dailyplayer.R;
import com.selrovel.core.recycleView.BaseRecyclerViewHolder;

public class InvaildShortVideoHolder extends BaseRecyclerViewHolder {

    public InvaildShortVideoHolder(@NonNull ViewGroup viewGroup) {
        super(viewGroup, R.layout.module_player_item_invaild_short_video);
    }

    @Override
    public void bindView() {

    }

}
