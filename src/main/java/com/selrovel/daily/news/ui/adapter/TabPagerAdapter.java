/*
 * Fragment pager adapter that turns a list of items into pages and tab views, with subclasses
 * supplying a key and a change test for each item. Fragments and tab views come from a shared
 * PageCache, and the adapter itself acts as the cache's callback. updateData swaps in a new list
 * only when the size or some item differs, then refreshes both the pager and the bound
 * SlidingTabLayout. bindTabLayout must run before getTabOffset, which measures the tab layout's
 * children.
 */
package com.selrovel.daily.news.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.selrovel.core.utils.UIUtils;
import com.selrovel.daily.news.R;
import com.selrovel.daily.news.ui.adapter.cache.PageCache;
import com.selrovel.daily.news.ui.widget.SlidingTabLayout;

import java.util.List;

public abstract class TabPagerAdapter<T> extends FragmentStatePagerAdapter implements PageCache.Callback<T> {
    protected List<T> items;
    protected SlidingTabLayout tabLayout;
    /**
     * 页面缓存
     */
    PageCache<T> pageCache;

    public TabPagerAdapter(FragmentManager fm, @NonNull List<T> items) {
        super(fm);
        this.items = items;
        this.pageCache = new PageCache<>(this);
    }

    /**
     * Returns null for a negative index, an index at or past the end, or when no list is held.
     */
    public T getData(int position) {
        if (null != items && position >= 0 && position < items.size()) {
            return items.get(position);
        }
        return null;
    }

    /**
     * 获取Tab指定位置的偏移
     *
     * @param toPosition 目标页位置
     */
    public int getTabOffset(int toPosition) {
        int offset = 0;
        // 将toPosition前面的tab宽度做累计
        for (int i = 0; i < toPosition; i++) {
            View child = tabLayout.getChildAt(i);
            if (null != child) {
                offset += child.getWidth();
            }
        }
        return offset;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Fragment getItem(int position) {
        return pageCache.getFragment(items.get(position));
    }

    public View createTabView(int position, ViewGroup container) {
        // A cached tab view is reused when one is available, and the layout is inflated only
        // otherwise. In either case the view goes back to the cache after its title and enabled
        // state are set.
        View view = pageCache.obtainTabView();
        if (null == view) {
            view = UIUtils.inflate(R.layout.module_news_item_tab_news, container, false);
        }
        TextView tvTab = view.findViewById(R.id.tv_tab);
        tvTab.setText(getPageTitle(position));
        tvTab.setEnabled(isTabEnabled(position));
        pageCache.cacheTabView(view);
        return view;
    }

    public boolean isTabEnabled(int position) {
        return true;
    }

    /**
     * Linear scan that returns the index of the first item whose key equals itemKey, or -1 when
     * none matches or no list is held.
     */
    public int findPosition(int itemKey) {
        if (null != items) {
            for (int i = 0; i < items.size(); i++) {
                int key = getItemKey(items.get(i));
                if (itemKey == key) {
                    return i;
                }
            }
        }
        return -1;
    }

    protected abstract int getItemKey(T item);

    protected abstract boolean isItemChanged(T newItem, T oldItem);

    public void bindTabLayout(SlidingTabLayout tabLayout) {
        this.tabLayout = tabLayout;
        refreshTabs();
    }

    public void updateData(List<T> items) {
        if (null == items) {
            return;
        }

        // True when the sizes differ or isItemChanged(new, old) reports any pair at the same
        // index. An unchanged list leaves the adapter and tabs untouched.
        boolean notify = isDataChanged(items);

        if (notify) {
            this.items = items;
            notifyDataSetChanged();
            refreshTabs();
        }
    }

    /**
     * 判断数据是否变化
     */
    private boolean isDataChanged(List<T> items) {
        if (null == this.items || null == items) {
            return true;
        }
        if (this.items.size() != items.size()) {
            return true;
        }

        for (int i = 0; i < this.items.size(); i++) {
            if (isItemChanged(items.get(i), this.items.get(i))) {
                return true;
            }
        }
        return false;
    }

    /**
     * POSITION_NONE makes the pager treat every current page as gone on notifyDataSetChanged, so
     * all pages are rebuilt from the new list.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    private void refreshTabs() {
        if (null != tabLayout) {
            tabLayout.notifyDataSetChanged();
        }
    }
}
