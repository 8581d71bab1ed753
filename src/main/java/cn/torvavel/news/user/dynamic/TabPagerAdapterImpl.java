/*
 * Supplies `ViewPager` pages from an ordered list of tabs. Callers add tabs with `addTab`, and
 * list order becomes page position. `getItem` creates each tab's fragment from its class and
 * arguments on first request and returns that cached instance afterwards. `getPageTitle` returns
 * the stored title.
 */
package cn.torvavel.news.user.dynamic;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class TabPagerAdapterImpl extends FragmentPagerAdapter {
    private List<TabEntry> tabs;
    private Context context;

    public TabPagerAdapterImpl(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
        this.tabs = new ArrayList<>();
    }

    /**
     * Returns the adapter so calls can be chained. Arguments may be null, as the activity passes.
     */
    public TabPagerAdapterImpl addTab(Class<? extends Fragment> fragmentClass, String title, Bundle args) {
        tabs.add(new TabEntry(fragmentClass, title, args));
        return this;
    }

    @Override
    public int getCount() {
        return tabs.size();
    }

    @Override
    public Fragment getItem(int position) {
        TabEntry tab = tabs.get(position);
        // Caches the fragment in its entry, so repeated calls for the same position return one
        // instance.
        if (tab.fragment == null) {
            tab.fragment = Fragment.instantiate(context, tab.fragmentClass.getName(), tab.args);
        }
        return tab.fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs.get(position).title;
    }

    /**
     * One tab's class, title and arguments, plus the fragment once `getItem` has created it.
     */
    private static class TabEntry {
        public Class<? extends Fragment> fragmentClass;
        public Fragment fragment;
        public String title;
        public Bundle args;

        public TabEntry(Class<? extends Fragment> fragmentClass, String title, Bundle bundle) {
            this.fragmentClass = fragmentClass;
            this.title = title;
            this.args = bundle;
        }
    }
}
