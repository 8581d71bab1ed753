/*
 * Header that shows a list of flash items in a vertically paging view with a "current/total"
 * counter. setFlashList copies the given items, installs a fresh adapter, resets the counter, and
 * shows the header at 60dp or collapses it to zero height. The page listener set at construction
 * keeps the current number in step as pages change. Each row shows a title, and a tap marks it
 * selected, records the item id in history, and opens the item through the enclosing fragment or
 * the view's context.
 */
package com.selrovel.daily.news.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.torvavel.news.biz.core.model.FocusBean;

import com.selrovel.core.base.BaseFragment;
import com.selrovel.core.recycleView.HeaderItem;
import com.selrovel.daily.db.dao.HistoryDao;
import com.selrovel.daily.list.utils.NewsJumpUtils;
import com.selrovel.daily.news.R;
import com.selrovel.daily.news.R2;
import com.selrovel.daily.news.utils.DisplayUtils;
import com.selrovel.daily.news.ui.widget.VerticalScrollLayout;

import java.util.ArrayList;
import java.util.List;

public class NewsFlashHeader extends HeaderItem {

    @BindView(R2.id.tv_count)
    TextView tvCount;
    @BindView(R2.id.tv_current)
    TextView tvCurrent;
    @BindView(R2.id.scrollView)
    VerticalScrollLayout vScrollLayout;
    private NewsFlashAdapter adapter;
    private List<FocusBean> flashList;

    public NewsFlashHeader(ViewGroup parent) {
        super(parent, R.layout.module_news_flash_header);
        ButterKnife.bind(this, itemView);
        // The listener is registered once here and is not re-added by setFlashList.
        setupPageListener();
    }

    private void setupPageListener() {
        vScrollLayout.setOnPageChangeListener(new VerticalScrollLayout.OnPageChangeListener() {
            @Override
            public void onPageSelected(int innerPosition) {
                // innerPosition counts from zero but the counter shows one-based numbers, so page
                // 0 shows "1".
                int position = innerPosition + 1;
                tvCurrent.setText("" + position);
            }
        });
    }

    private void setHeaderVisible(boolean visible) {
        ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
        // Before the header has layout params the height change is skipped, so the visibility
        // request has no effect.
        if (layoutParams != null) {
            layoutParams.height = visible ? DisplayUtils.dp2px(getItemView().getContext(), 60F) : 0;
            itemView.setLayoutParams(layoutParams);
        }
    }

    public void setFlashList(List<FocusBean> flashList) {
        if (flashList != null && !flashList.isEmpty()) {
            // Copies into a new list so that later changes to the caller's list do not reach the
            // adapter.
            this.flashList = new ArrayList<>();
            this.flashList.addAll(flashList);
            this.adapter = new NewsFlashAdapter(this.flashList);
            vScrollLayout.setAdapter(adapter);
            setHeaderVisible(true);
            // A new list always restarts the counter; five items show "1" and "/5".
            tvCurrent.setText("1");
            tvCount.setText("/" + flashList.size());
        } else {
            // A null or empty list only collapses the height; any earlier adapter stays attached.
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
            // Each FocusBean's own id doubles as the adapter item id.
            return items.get(position).getId();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            FlashItemHolder item;
            // Rows are recycled: the holder is created with a new view and stored in its tag, then
            // read back from the tag on reuse.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.module_news_flash_item_layout, parent, false);
                item = new FlashItemHolder(convertView);
                convertView.setTag(item);
            } else {
                item = (FlashItemHolder) convertView.getTag();
            }
            FocusBean focusBean = getItem(position);
            item.titleView.setText(focusBean.getTitle());
            item.position = position;

            // The listener is replaced on each getView, so a recycled row always opens the bean
            // for its current position.
            FlashItemHolder clickedHolder = item;
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Selecting the title marks it read in the UI, and its id is stored in history
                    // as a string.
                    if (clickedHolder.titleView != null) {
                        clickedHolder.titleView.setSelected(true);
                        HistoryDao.insert(focusBean.getId() + "");
                    }
                    // Searches from the header's itemView, not the tapped row; with no owning
                    // fragment it falls back to the row's context.
                    Fragment fragment = BaseFragment.findFragment(itemView);
                    if (fragment != null) {
                        NewsJumpUtils.openInFragment(fragment, focusBean);
                    } else {
                        NewsJumpUtils.openInContext(view.getContext(), focusBean);
                    }
                }
            });

            return convertView;
        }
    }

    /**
     * Caches the row's title view so getView avoids repeated findViewById calls.
     */
    public static class FlashItemHolder {
        public TextView titleView;
        public int position;

        public FlashItemHolder(View itemView) {
            titleView = (TextView) itemView.findViewById(R.id.text);
        }
    }


}
