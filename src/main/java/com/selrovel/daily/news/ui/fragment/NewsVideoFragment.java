/*
 * Shows the sub-channels of the video tab as pager pages and passes the HomeFloorTag calls on to
 * whichever page is current. onViewCreated finds the cached tab channel whose nav_type is "video",
 * takes its children, and builds the adapter, pager listener and tab bar from that list. Page
 * selection updates currentFloorTag, hands its RecyclerView to the float-scroll helper singleton
 * and sends an analytics event. Refresh, scroll and visibility calls reach the current page only
 * once both binding and pagerAdapter exist.
 */
package com.selrovel.daily.news.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.biz.core.DailyFragment;
import cn.torvavel.news.biz.core.db.ChannelCache;

import com.selrovel.daily.db.bean.ChannelBean;
import com.selrovel.daily.list.widget.floor.HomeFloorTag;
import com.selrovel.daily.news.databinding.ModuleNewsFragmentTabSecBinding;
import com.selrovel.daily.news.ui.adapter.NewsPagerAdapter;
import com.selrovel.daily.news.ui.util.NewsVideoFloatScrollHelper;

import java.util.ArrayList;
import java.util.List;

public class NewsVideoFragment extends DailyFragment implements HomeFloorTag {

    ModuleNewsFragmentTabSecBinding binding;


    private NewsPagerAdapter pagerAdapter;

    private HomeFloorTag currentFloorTag;//当前选中页面
    /**
     * Children of the video channel, indexed by pager position in onPageSelected, so it must be
     * the same list that was given to the adapter.
     */
    private List<ChannelBean> mChannels;

    private PageChangeListener pageChangeListener;


    public static Fragment newInstance() {
        return new NewsVideoFragment();
    }

    private void initViewPager(List<ChannelBean> channelBeans) {
        try {
            // With no channels no adapter is set, so every forwarding method below falls through
            // on its null pagerAdapter check.
            if (channelBeans == null || channelBeans.isEmpty()) return;
            // Clearing first stops repeated calls from stacking listeners; it also drops any other
            // listener already on this pager.
            binding.viewPager.clearOnPageChangeListeners();
            pageChangeListener = new PageChangeListener();
            binding.viewPager.addOnPageChangeListener(pageChangeListener);

            pagerAdapter = new NewsPagerAdapter(getChildFragmentManager(), channelBeans, true);
            binding.viewPager.setAdapter(pagerAdapter);
            binding.tabLayout.bindViewPager(binding.viewPager, channelBeans);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    class PageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Only pages that implement HomeFloorTag become currentFloorTag; otherwise the
            // previous page's tag stays cached.
            if (pagerAdapter.getItem(position) instanceof HomeFloorTag) {
                currentFloorTag = (HomeFloorTag) pagerAdapter.getItem(position);
                NewsVideoFloatScrollHelper.Companion.getSingle().setCurrentRecycleView(currentFloorTag.getCurrentRecycleView());
            }
            // Sent for every selection, whatever the page type; the channel id and name come from
            // mChannels at the same position.
            new Analytics.AnalyticsBuilder(getContext(), "200011", "", false)
                    .setEventName("视频频道内切换")
                    .setPageType("首页")
                    .setChannelClassId(mChannels.get(position).getNav_type())
                    .setChannelClassName(mChannels.get(position).getName())
                    .setReferClassId("video")
                    .setReferShortName("视频")
                    .build()
                    .send();
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    @Nullable
    @Override
    public RecyclerView getCurrentRecycleView() {
        // Until a page has been selected, the tag is resolved from the pager's current item and
        // cached, so later calls skip the lookup.
        if (currentFloorTag == null && binding != null && pagerAdapter != null) {
            Fragment item = pagerAdapter.getItem(binding.viewPager.getCurrentItem());
            if (item instanceof HomeFloorTag) {
                currentFloorTag = (HomeFloorTag) item;
                return currentFloorTag.getCurrentRecycleView();
            }
        }

        if (currentFloorTag != null) {
            return currentFloorTag.getCurrentRecycleView();
        } else {
            return null;
        }
    }


    @Nullable
    @Override
    public View getItemRootView() {
        return binding != null ? binding.getRoot() : null;
    }

    @Override
    public boolean isCanRefresh() {
        // Reports false while the view or adapter is not ready, or when the current page is not a
        // HomeFloorTag.
        if (pagerAdapter != null && binding != null) {
            Fragment item = pagerAdapter.getItem(binding.viewPager.getCurrentItem());
            if (item instanceof HomeFloorTag) {
                return ((HomeFloorTag) item).isCanRefresh();
            }
        }
        return false;
    }

    @Override
    public void onAutoRefresh() {
        HomeFloorTag.DefaultImpls.onAutoRefresh(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ModuleNewsFragmentTabSecBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the listener added in initViewPager; binding is not cleared here, so later calls
        // still see it as non-null.
        if (binding != null && pageChangeListener != null) {
            binding.viewPager.removeOnPageChangeListener(pageChangeListener);
        }

    }

    @Override
    public void onLoadFin() {
        HomeFloorTag.DefaultImpls.onLoadFin(this);
    }

    @Override
    public void onRefresh() {
        if (pagerAdapter != null && binding != null) {
            Fragment item = pagerAdapter.getItem(binding.viewPager.getCurrentItem());
            if (item instanceof HomeFloorTag) {
                ((HomeFloorTag) item).onRefresh();
            }
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // Falls back to an empty list when no video channel is found; initViewPager then returns
        // without building the pager.
        if (mChannels == null) {
            mChannels = new ArrayList<>();
        }
        List<ChannelBean> tabChannels = ChannelCache.get().getTabChannels();
        for (ChannelBean bean : tabChannels) {
            if (bean.getNav_type().equals("video")) {
                // Only the first channel whose nav_type is "video" is used.
                mChannels = bean.getChildren();
                break;
            }
        }
        // Set before initViewPager, so it is already in place when the tab bar is bound to the
        // pager.
        binding.tabLayout.enabled = false;
        initViewPager(mChannels);
    }

    @Override
    public void scrollToPosition(int pos) {
        if (binding != null && pagerAdapter != null) {
            Fragment item = pagerAdapter.getItem(binding.viewPager.getCurrentItem());
            if (item instanceof HomeFloorTag) {
                ((HomeFloorTag) item).scrollToPosition(pos);
            }
        }
    }

    public void setCanRefresh(boolean canRefresh) {
        if (pagerAdapter != null && binding != null) {
            int i = binding.viewPager.getCurrentItem();
            Fragment item = pagerAdapter.getItem(i);
            // Unlike isCanRefresh, this only reaches pages that are NewsFragment, not every
            // HomeFloorTag.
            if (item instanceof NewsFragment) {
                ((NewsFragment) item).setCanRefresh(canRefresh);
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This can be called before the view is built, when there is no adapter yet; the hint is
        // then only recorded by the superclass.
        if (pagerAdapter == null) {
            return;
        }
        // Only the current page is marked visible: with three pages and current item 1, the hints
        // are false, true, false.
        if (isVisibleToUser) {
            for (int i = 0; i < pagerAdapter.getCount(); i++) {
                pagerAdapter.getItem(i).setUserVisibleHint(i == binding.viewPager.getCurrentItem());
            }
        } else {
            // When this fragment is hidden, every child page is hidden too.
            for (int i = 0; i < pagerAdapter.getCount(); i++) {
                pagerAdapter.getItem(i).setUserVisibleHint(false);
            }
        }
    }

    public void startAutoRefresh() {
        if (binding != null && pagerAdapter != null) {
            int i = binding.viewPager.getCurrentItem();
            Fragment item = pagerAdapter.getItem(i);
            // Like setCanRefresh, auto refresh only starts on a NewsFragment page; other page
            // types are ignored.
            if (item instanceof NewsFragment) {
                ((NewsFragment) item).startAutoRefresh();
            }
        }
    }
}
