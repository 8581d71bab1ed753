/*
 * Backs a list widget of date entries separated by divider rows, using a mixed list of
 * RankTimeSail and RankTimeDividerSail objects. getView picks a layout by each item's type. Date
 * rows show the item's time text, and their selected state comes from isSelected.
 */
package com.selrovel.daily.sail_list.rank.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.torvavel.news.biz.core.data.model.RankTimeDividerSail;
import cn.torvavel.news.biz.core.data.model.RankTimeSail;

import com.selrovel.daily.news.R;

import java.util.List;

public class RankDateAdapter extends BaseAdapter {
        /**
         * Values returned by getItemViewType and switched on in getView.
         */
        private static final int TYPE_DIVIDER = 11;
        private static final int TYPE_DATE = 12;
        private List<Object> items;

        public RankDateAdapter(List<Object> items) {
            this.items = items;
        }

        @Override
        public int getCount() {
            // A null list counts as empty.
            return items != null ? items.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return items != null ? items.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            // The position is the id, so ids are not stable across changes to the list.
            return position;
        }

        @Override
        public int getItemViewType(int position) {
            Object object = getItem(position);
            if (object instanceof RankTimeDividerSail) {
                return TYPE_DIVIDER;
            } else if (object instanceof RankTimeSail) {
                return TYPE_DATE;
            }

            // Other item classes fall back to the base type, and getView returns null for them.
            return super.getItemViewType(position);
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            // The recycled view argument is not reused, so each call inflates a new row.
            int type = getItemViewType(position);
            View viewChild = null;
            switch (type) {
                case TYPE_DATE:
                    RankTimeSail current = (RankTimeSail) getItem(position);
                    viewChild = LayoutInflater.from(parent.getContext()).inflate(R.layout.rank_date_picker_item, parent, false);
                    TextView textView = viewChild.findViewById(R.id.rank_date_content);
                    textView.setText(current.time);
                    // The selected state lets the row's background and text colour follow the
                    // item's isSelected flag.
                    textView.setSelected(current.isSelected);
                    break;
                case TYPE_DIVIDER:
                    viewChild = LayoutInflater.from(parent.getContext()).inflate(R.layout.rank_date_picker_divier_item, parent, false);
                    break;
            }

            return viewChild;
        }
    }
