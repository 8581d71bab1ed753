/*
 * Supplies pager pages from a fragment list owned by the caller, indexing it by page position.
 */
package com.torvavel.news.subscription.more;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class MoreFragmentAdapter extends FragmentPagerAdapter {

    /**
     * Public and stored without copying, so outside edits change the page count; a null list gives
     * zero pages.
     */
    public List<Fragment> fragments;

    public MoreFragmentAdapter(FragmentManager fm, List<Fragment> _fragments) {
        super(fm);
        this.fragments = _fragments;
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public Fragment getItem(int i) {
        // A null list returns null here, while getCount reports zero pages.
        return fragments == null ? null : fragments.get(i);
    }
}
