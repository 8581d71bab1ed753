/*
 * Supplies a ViewPager with fragments by position from a list it holds, and treats a null list as
 * empty.
 */
package com.selrovel.daily.subscription.more;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class MoreFragmentAdapter extends FragmentPagerAdapter {
    /**
     * The list is public and read on every call, so changing or replacing it needs
     * notifyDataSetChanged before the pager sees it.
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
        // position must be below getCount; null comes back only when the list is null.
        return fragments == null ? null : fragments.get(position);
    }
}
