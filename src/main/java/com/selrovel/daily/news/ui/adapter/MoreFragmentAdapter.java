/*
 * Supplies a list of fragments to a FragmentPagerAdapter by position and reports zero pages when
 * the list is null.
 */
package com.selrovel.daily.news.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class MoreFragmentAdapter extends FragmentPagerAdapter {
    /**
     * Public, and read on every call to getCount and getItem, so the pages follow whichever list
     * is assigned.
     */
    public List<Fragment> fragments;

    public MoreFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        // A null list returns no fragment. Otherwise the page is the list entry at that position.
        return fragments == null ? null : fragments.get(position);
    }
}
