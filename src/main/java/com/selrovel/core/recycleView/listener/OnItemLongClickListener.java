/*
 * Item long-click callback whose true result consumes the click; BaseRecyclerAdapter passes data
 * positions and DecorAdapter passes adapter positions.
 */
package com.selrovel.core.recycleView.listener;

import android.view.View;

public interface OnItemLongClickListener {
    boolean onItemLongClick(View itemView, int position);
}
