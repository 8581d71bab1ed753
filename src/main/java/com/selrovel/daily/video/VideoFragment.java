/*
 * Shows a fixed set of video pages in a ViewPager with a tab strip, using a VideoPagerAdapter
 * built in onViewCreated. A page-change listener keeps only the selected child marked user-visible
 * and sends a tab click event for positions 0 to 2. Coordinator state changes toggle
 * pull-to-refresh on the current page, activity results are passed to the adapter, and this
 * fragment's visibility hint is passed on to its children in the same way.
 */
package com.selrovel.daily.video;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.torvavel.android.widget.DailyCoordinatorLayout;
import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.biz.core.DailyFragment;
import cn.torvavel.news.biz.core.widget.SlidingTabLayout;

import com.selrovel.daily.news.R;
import com.selrovel.daily.news.base.Refreshable;
import com.selrovel.daily.news.ui.adapter.VideoPagerAdapter;
import com.selrovel.daily.video.fragment.AudioListFragment;
import com.selrovel.daily.video.fragment.LiveListFragment;
import com.selrovel.daily.video.fragment.VideoListFragment;

import app.ui.coordinator.callback.OnStateChangedListener;

/**
 * description: 视频频道
 */

public class VideoFragment extends DailyFragment implements OnStateChangedListener {
    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.head_view)
    DailyCoordinatorLayout mCoordinatorLayout;
    Analytics analytics;
    /**
     * Created in onViewCreated; it is null before that, which setUserVisibleHint checks.
     */
    VideoPagerAdapter pagerAdapter;

    public void reserved() {

    }

    private void initListener() {
        // Only onPageSelected does work; the scroll callbacks are left empty.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                for (int i = 0; i < pagerAdapter.getCount(); i++) {
                    Fragment fragment = pagerAdapter.getItem(i);
                    // Exactly the selected page is marked visible; selecting 1 of 3 pages gives
                    // false, true, false.
                    fragment.setUserVisibleHint(i == position ? true : false);
                }
                // Events are tied to position: 0 sends 400001 for video, 1 sends 400002 for live,
                // and 2 sends 400003 for audio. Any other position sends nothing.
                if (position == 0) {
                    Analytics.create(getContext(),
                            "400001", "视频页面",
                            false)
                            .setEventDetail("点击视频")
                            .setPageType("视频页面")
                            .setTabName("视频")
                            .build().send();
                } else if (position == 1) {
                    Analytics.create(getContext(),
                            "400002", "视频页面",
                            false)
                            .setEventDetail("点击直播")
                            .setTabName("直播")
                            .setPageType("视频页面")
                            .build().send();
                } else if (position == 2) {
                    Analytics.create(getContext(),
                            "400003", "视频页面",
                            false)
                            .setEventDetail("点击音频")
                            .setTabName("音频")
                            .setPageType("视频页面")
                            .build().send();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onStateChanged(DailyCoordinatorLayout appBarLayout, DailyCoordinatorLayout.State state) {
        int currentItem = viewPager.getCurrentItem();
        Fragment fragment = pagerAdapter.getItem(currentItem);
        // Pull-to-refresh on the current page is allowed only while the header state is EXPANDED.
        if (fragment instanceof Refreshable) {
            ((Refreshable) fragment).setCanRefresh(state == DailyCoordinatorLayout.State.EXPANDED);
        }
    }

    @Override
    public void notifyRefresh() {
        if (viewPager != null && pagerAdapter != null) {
            int currentItem = viewPager.getCurrentItem();
            Fragment fragment = pagerAdapter.getItem(currentItem);
            // Only the three list types shown are refreshed; other page types are ignored.
            if (fragment instanceof VideoListFragment) {
                ((VideoListFragment) fragment).startAutoRefresh();
            } else if (fragment instanceof LiveListFragment) {
                ((LiveListFragment) fragment).startAutoRefresh();
            } else if (fragment instanceof AudioListFragment) {
                ((AudioListFragment) fragment).startAutoRefresh();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are handed to the adapter so its pages can receive them.
        pagerAdapter.dispatchActivityResult(requestCode, resultCode, data);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.module_video_fragment_video, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter is created here, so code that uses pagerAdapter depends on the view having
        // been created.
        viewPager.setAdapter(pagerAdapter = new VideoPagerAdapter(getChildFragmentManager()));
        // Keeps two pages on each side of the current one alive, so neighbours are not recreated
        // on every swipe.
        viewPager.setOffscreenPageLimit(2);
        tabLayout.setViewPager(viewPager);
        mCoordinatorLayout.setDailyCoordinatorChangeStateListener(this);
        initListener();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (pagerAdapter == null) return;
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            Fragment fragment = pagerAdapter.getItem(i);
            // Only the current page is visible, and only when this fragment is; hiding this
            // fragment hides all of its pages.
            fragment.setUserVisibleHint(isVisibleToUser && i == viewPager.getCurrentItem());
        }
    }
}
