/*
 * Serves fragments to a ViewPager from a list of page records. Each record holds a fragment class,
 * a title, arguments and the fragment instance. addFragment builds the fragment at once with the
 * stored context and appends the page, so pages keep the order they were added in. getItem,
 * getCount and getPageTitle read that list by index, and getItemPosition finds a fragment's
 * current index by identity.
 */
package com.selrovel.zjxw.detail.ui.officer.adapter;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 描    述：ViewPager 的 FragmentStatePagerAdapter 实现
 */

public class VideoPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Used only to instantiate fragments.
     */
    private Context context;

    private List<PageInfo> pageInfos;

    private static class PageInfo {
        public Class<? extends Fragment> fragmentClass;
        public String title;
        public Bundle arguments;
        /**
         * Instance handed to the pager; addFragment creates it, or getItem does if it is still
         * null.
         */
        public Fragment fragment;

        public PageInfo(Class<? extends Fragment> fragmentClass, String title, Bundle arguments) {
            this.fragmentClass = fragmentClass;
            this.title = title;
            this.arguments = arguments;
        }

        public String getTitle() {
            return this.title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    public VideoPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
        pageInfos = new ArrayList<>();
    }

    public Fragment addFragment(Class<? extends Fragment> fragmentClass, String title, Bundle arguments) {
        PageInfo pageInfo = new PageInfo(fragmentClass, title, arguments);
        // Builds the fragment from its class name with the arguments attached; it is returned so
        // the caller can keep a reference to the page.
        pageInfo.fragment = Fragment.instantiate(context, pageInfo.fragmentClass.getName(), pageInfo.arguments);
        pageInfos.add(pageInfo);
        return pageInfo.fragment;
    }

    /**
     * Changes only the stored title; index must be within the page list.
     */
    public void setPageTitle(int index, String title) {
        pageInfos.get(index).setTitle(title);
    }

    @Override
    public int getCount() {
        return pageInfos.size();
    }

    @Override
    public Fragment getItem(int i) {
        PageInfo pageInfo = pageInfos.get(i);
        // Creates the fragment lazily, so a page never returns null.
        if (pageInfo.fragment == null) {
            pageInfo.fragment = Fragment.instantiate(context, pageInfo.fragmentClass.getName(), pageInfo.arguments);
        }
        return pageInfo.fragment;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Compares by reference rather than equals, so only the exact instance stored for a page
        // is found. An unknown object gives -1, the value of PagerAdapter.POSITION_UNCHANGED, so
        // the pager keeps it where it is.
        for (int index = 0; index < pageInfos.size(); index++) {
            PageInfo page = pageInfos.get(index);
            if (page.fragment == object) {
                return index;
            }
        }
        return -1;
    }

    @Override
    public CharSequence getPageTitle(int i) {
        return pageInfos.get(i).title;
    }

}
