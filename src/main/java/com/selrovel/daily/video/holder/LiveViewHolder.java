/*
 * Reuses the live news list holder unchanged, except that all padding is stripped from the row
 * view.
 */
package com.selrovel.daily.video.holder;

import android.view.ViewGroup;

import com.selrovel.daily.list.holder.NewsLiveHolder;

public class LiveViewHolder extends NewsLiveHolder {
    public LiveViewHolder(ViewGroup parent) {
        super(parent);
        itemView.setPadding(0, 0, 0, 0);
    }
}
