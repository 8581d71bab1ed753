/*
 * Item click callback; BaseRecyclerAdapter passes data positions, not adapter positions.
 */
package com.selrovel.core.recycleView.listener;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View itemView, int position);
}
