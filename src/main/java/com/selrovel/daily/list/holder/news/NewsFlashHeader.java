/*
 * Shows a header with vertically scrolling news flash titles and a current/total counter.
 * setFlashList copies the given items into an adapter for the scroll layout, resets the counter
 * and expands the header to 60dp. For a null or empty list it collapses the header to zero height
 * instead. Page changes from the scroll layout update the current number. Tapping a title marks it
 * selected, calls the read-news store and opens the item through its hosting fragment if one is
 * found, otherwise through the context.
 */
package com.selrovel.daily.list.holder.news;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.db.dao.ReadNewsDao;
import cn.torvavel.news.biz.core.model.FocusBean;
import cn.torvavel.news.biz.core.utils.DisplayUtils;
import cn.torvavel.news.biz.core.utils.NewsNavigator;

import com.selrovel.core.base.BaseFragment;
import com.selrovel.core.recycleView.HeaderItemHolder;
import com.selrovel.daily.list.R;
import com.selrovel.daily.list.R2;
import com.selrovel.daily.list.widget.VerticalScrollLayout;

import java.util.ArrayList;
import java.util.List;

public class NewsFlashHeader extends HeaderItemHolder {

    @BindView(R2.id.scrollView)
    VerticalScrollLayout vScrollLayout;
    @BindView(R2.id.tv_count)
    TextView tvCount;
    @BindView(R2.id.tv_current)
    TextView tvCurrent;
    /**
     * Holds a private copy of the last non-empty list passed in, so later changes to the caller's
     * list do not reach the adapter.
     */
    private List<FocusBean> focusList;
    private NewsFlashAdapter adapter;


    public NewsFlashHeader(ViewGroup parent) {
        super(parent, R.layout.module_news_flash_header);
        ButterKnife.bind(this, itemView);
        bindScrollListener();
    }

    private void bindScrollListener() {
        vScrollLayout.setOnPageChangeListener(new VerticalScrollLayout.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // position is zero-based, so the first page shows "1", matching the value set in
                // setFlashList.
                tvCurrent.setText((position + 1) + "");
            }
        });
    }

    private void setHeaderVisible(boolean visible) {
        ViewGroup.LayoutParams lp = itemView.getLayoutParams();
        // Without layout params nothing changes, so the header keeps its current height.
        if (lp != null) {
            lp.height = visible ? DisplayUtils.dpToPx(getItemView().getContext(), 60) : 0;
            itemView.setLayoutParams(lp);
        }
    }

    public void setFlashList(List<FocusBean> data) {
        if (data != null && !data.isEmpty()) {
            focusList = new ArrayList<>();
            focusList.addAll(data);
            adapter = new NewsFlashAdapter(focusList);
            vScrollLayout.setAdapter(adapter);
            setHeaderVisible(true);

            tvCurrent.setText("1");
            tvCount.setText("/" + data.size());
        } else {
            setHeaderVisible(false);
        }
    }

    private class NewsFlashAdapter extends BaseAdapter {

        private List<FocusBean> items;

        public NewsFlashAdapter(List<FocusBean> list) {
            this.items = list;
        }

        @Override
        public FocusBean getItem(int position) {
            return items.get(position);
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public long getItemId(int position) {
            // Ids must be numeric strings; any other value makes parseLong throw
            // NumberFormatException.
            return Long.parseLong(items.get(position).getId());
        }

        @Override
        public View getView(int position, View convertView, final ViewGroup parent) {
            final FlashItemHolder2 itemHolder;
            // A fresh view gets its holder stored as a tag, and recycled views reuse it. The
            // listener is therefore set again each time so that it captures this position's item.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.module_news_flash_item_layout, parent, false);
                itemHolder = new FlashItemHolder2(convertView);
                convertView.setTag(itemHolder);
            } else {
                itemHolder = (FlashItemHolder2) convertView.getTag();
            }
            final FocusBean item = getItem(position);
            itemHolder.titleView.setText(item.getTitle());
            itemHolder.position = position;
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemHolder.titleView != null) {
                        itemHolder.titleView.setSelected(true);
                        // 已读标识
                        ReadNewsDao.deleteRecord(item.getId() + "");
                    }
                    // itemView here is the header's own view, used to find the fragment the header
                    // is attached to.
                    Fragment attachFragment = BaseFragment.findAttachFragmentByView(itemView);
                    if (attachFragment != null) {
                        NewsNavigator.openFromFragment(attachFragment, item);
                    } else {
                        NewsNavigator.openDetail(v.getContext(), item);
                    }
                }
            });
            return convertView;
        }
    }

    /**
     * Caches the title view looked up by id and is kept in the row view's tag.
     */
    public static class FlashItemHolder2 {
        public TextView titleView; // 标题
        public int position;

        public FlashItemHolder2(View itemView) {
            titleView = (TextView) itemView.findViewById(R.id.text);
        }
    }
}
