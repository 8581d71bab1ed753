/*
 * Shows a ranked list of hot search words. Each row shows its 1-based position and the word, plus
 * a marker icon when the tag is one of two known values. The first three ranks each get their own
 * text color, and every later rank shares one color.
 */
package com.selrovel.daily.search.adapter;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.selrovel.core.recycleView.BaseRecyclerViewHolder;
import com.selrovel.core.recycleView.adapter.BaseRecyclerAdapter;
import com.selrovel.daily.search.R;
import com.selrovel.daily.search.bean.HotWordBean;

import java.util.List;

public class HotSearchAdapter extends BaseRecyclerAdapter<HotWordBean> {
    public HotSearchAdapter(List<HotWordBean> data) {
        super(data);
    }

    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        return new HotWordViewHolder(parent);
    }

    private static class HotWordViewHolder extends BaseRecyclerViewHolder<HotWordBean> {
        TextView rankView, contentView;
        ImageView markerView;

        public HotWordViewHolder(@NonNull ViewGroup parent) {
            super(parent, R.layout.module_search_item_hotsearch);
        }

        @Override
        public void bindView() {
            // The views are looked up again on every bind instead of being stored when the holder
            // is created.
            rankView = this.itemView.findViewById(R.id.tv_rank);
            contentView = this.itemView.findViewById(R.id.tv_content);
            markerView = this.itemView.findViewById(R.id.iv_hot_marker);
            // Hidden first so a recycled row drops a marker left from its previous word. Only the
            // two known tags show it again, and any other tag leaves it hidden.
            markerView.setVisibility(View.GONE);
            if (mData.tag != null) {
                if (mData.tag.equals("热")) {
                    markerView.setVisibility(View.VISIBLE);
                    markerView.setImageDrawable(markerView.getResources().getDrawable(R.mipmap.zjov_app_sousuo_hot));
                } else if (mData.tag.equals("新")) {
                    markerView.setVisibility(View.VISIBLE);
                    markerView.setImageDrawable(markerView.getResources().getDrawable(R.mipmap.zjov_app_sousuo_new));
                }
            }
            // The addition runs before the string concatenation, so position 2 shows "3", not
            // "21".
            rankView.setText(getAdapterPosition() + 1 + "");
            // Positions 0, 1 and 2 each get their own color, and position 3 onward falls to the
            // shared last color.
            if (getAdapterPosition() == 0) {
                rankView.setTextColor(Color.parseColor("#C71515"));
            } else if (getAdapterPosition() == 1) {
                rankView.setTextColor(Color.parseColor("#FF5400"));
            } else if (getAdapterPosition() == 2) {
                rankView.setTextColor(Color.parseColor("#FF7F00"));
            } else {
                rankView.setTextColor(Color.parseColor("#E6C760"));
            }
            contentView.setText(mData.content);
        }
    }


}
