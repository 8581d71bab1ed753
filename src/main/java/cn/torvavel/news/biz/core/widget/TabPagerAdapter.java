/*
 * An abstract FragmentStatePagerAdapter over a list of items. Each page's fragment comes from a
 * FragmentCache that uses this adapter as its factory, and tab views for a bound SlidingTabLayout
 * are reused from that same cache. setItems swaps the list only when isDataChanged finds a
 * difference by the subclass's isItemChanged, then notifies both the pager and the tab layout.
 * Subclasses supply the item key and the change test.
 */
package cn.torvavel.news.biz.core.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import cn.torvavel.news.biz.core.R;
import cn.torvavel.news.biz.core.utils.cache.FragmentCache;

import com.selrovel.core.utils.DensityUtils;

import java.util.List;

/**
 * 频道页
 */

public abstract class TabPagerAdapter<T> extends FragmentStatePagerAdapter implements FragmentCache.FragmentFactory<T> {

    protected List<T> items;
    public FragmentCache<T> pageCache;
    protected SlidingTabLayout tabLayout;

    public TabPagerAdapter(FragmentManager fm, @NonNull List<T> items) {
        super(fm);
        this.items = items;
        pageCache = new FragmentCache<>(this);
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE makes the pager treat every current fragment as removed on
        // notifyDataSetChanged, so pages are rebuilt from the new items rather than kept at old
        // positions.
        return POSITION_NONE;
    }

    /**
     * 重置Layout缓存池
     * 请在每次重载Pager的时候,调用这个方法
     */
    public void resetPageCache() {
        // Replaces the cache as a whole, so fragments and views held by the old cache are no
        // longer reached through pageCache.
        pageCache = new FragmentCache<>(this);
    }

    /**
     * 获取Item
     */
    public T getItemAt(int position) {
        // Out-of-range positions give null, e.g. position 3 with 3 items.
        return items != null && 0 <= position && position < items.size() ? items.get(position) : null;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Has no bounds check, so it relies on the pager asking only for positions below getCount.
        return pageCache.getFragment(items.get(position));
    }

    /**
     * 查询指定标签的横向偏移位置
     */
    public int getTabOffset(int position) {
        // Sums the widths of the tabs before position, e.g. tabs of 80, 100 and 90 px at position
        // 2 give 180. bindTabLayout must have been called first, and tabs not yet laid out add 0.
        int width = 0;
        for (int i = 0; i < position; i++) {
            View view = tabLayout.getChildAt(i);
            if (view != null) {
                width += view.getWidth();
            }
        }
        return width;
    }

    public View createTabView(int position, ViewGroup parent) {
        // Reuses a view the cache hands back when it has one, and only inflates a new one
        // otherwise.
        View view = pageCache.pollDetachedView();
        if (view == null) {
            view = DensityUtils.inflate(R.layout.module_news_item_tab_news, parent, false);
        }
        TextView tvTab = view.findViewById(R.id.tv_tab);
        tvTab.setText(getPageTitle(position));
        tvTab.setEnabled(isTabEnabled(position)); // 不可用的样式

        pageCache.addAttachListener(view);
        return view;
    }

    /**
     * 是否tab可用
     */
    public boolean isTabEnabled(int position) {
        return true;
    }

    /**
     * Key获取
     */
    protected abstract int getItemKey(T item);

    /**
     * item是否有变化
     */
    protected abstract boolean isItemChanged(T newItem, T oldItem);

    /**
     * 通过ID锁定指定条目
     */
    public int findPositionByKey(int location_code) {
        // A linear scan that returns the first matching index, or -1 when there is no match or no
        // list.
        if (items != null) {
            for (int i = 0; i < items.size(); i++) {
                if (location_code == getItemKey(items.get(i))) {
                    return i;
                }
            }
        }
        return -1;
    }

    public void bindTabLayout(SlidingTabLayout tabLayout) {
        this.tabLayout = tabLayout;
        notifyTabLayout();
    }

    /**
     * 判断数据是否有变化
     * true:数据有变化/false:数据无变化
     */
    private boolean isDataChanged(List<T> dataListNew) {
        // A null list on either side always counts as changed.
        if (items == null || dataListNew == null) {
            return true;
        }
        if (items.size() != dataListNew.size()) {
            return true;
        } else {
            for (int i = 0, size = items.size(); i < size; i++) {
                T item = items.get(i);
                T itemNew = dataListNew.get(i);
                // Compares items index by index and stops at the first difference.
                if (isItemChanged(itemNew, item)) {
                    return true;
                }
            }
            return false;
        }
    }

    public void setItems(List<T> items) {
        // Null is ignored and the current items stay.
        if (items == null) {
            return;
        }
        // 如果数据有变化才刷新
        if (isDataChanged(items)) {
            this.items = items;
            notifyDataSetChanged();
            notifyTabLayout();
        }
    }

    private void notifyTabLayout() {
        // Does nothing until a tab layout is bound, and bindTabLayout calls this once the binding
        // is done.
        if (tabLayout == null) {
            return;
        }
        tabLayout.notifyDataSetChanged();
    }
}
