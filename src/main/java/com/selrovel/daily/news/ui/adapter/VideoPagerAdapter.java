/*
 * Holds three fixed pages (video, live and audio lists) with their titles in a parallel list at
 * the same indexes, and forwards activity results to each page.
 */
package com.selrovel.daily.news.ui.adapter;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.selrovel.daily.video.fragment.AudioListFragment;
import com.selrovel.daily.video.fragment.LiveListFragment;
import com.selrovel.daily.video.fragment.VideoListFragment;

import java.util.ArrayList;

public class VideoPagerAdapter extends FragmentPagerAdapter {

    /**
     * Indexes must line up with titles; getItem, getCount and dispatchActivityResult all read this
     * list.
     */
    ArrayList<Fragment> fragments = new ArrayList<>();
    ArrayList<String> titles = new ArrayList<>();

    public VideoPagerAdapter(FragmentManager fm) {
        super(fm);
        fragments.add(new VideoListFragment());
        fragments.add(new LiveListFragment());
        fragments.add(new AudioListFragment());
        titles.add("视频");
        titles.add("直播");
        titles.add("音频");
    }

    public void dispatchActivityResult(int requestCode, int resultCode, Intent data) {
        for (int i = 0; i < fragments.size(); i++) {
            fragments.get(i).onActivityResult(requestCode, resultCode, data);
        }
    }


    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The superclass can return a fragment the FragmentManager already holds, such as one
        // restored after recreation, instead of the one built in the constructor. Storing it keeps
        // dispatchActivityResult reaching the fragment actually shown.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        fragments.set(position, fragment);
        return fragment;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
