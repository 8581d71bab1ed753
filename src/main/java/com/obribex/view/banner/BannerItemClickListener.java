package com.obribex.view.banner;

import android.view.View;

public interface BannerItemClickListener {

    /**
     * @param position the item's index in the data, not the pager's page index
     */
    void onItemClick(View view, int position);
}
