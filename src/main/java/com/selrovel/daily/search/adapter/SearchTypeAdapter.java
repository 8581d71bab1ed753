/*
 * Supplies the pages of a tabbed search screen, one per ChannelBean. It picks the fragment class
 * from the channel's nav_type and passes the same searchSource to every page. Tab titles and keyOf
 * both use the channel name, getItemKey uses its numeric id, and isItemChanged reports a change
 * only when the name differs.
 */
package com.selrovel.daily.search.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import cn.torvavel.news.biz.core.widget.TabPagerAdapter;

import com.selrovel.daily.db.bean.ChannelBean;
import com.selrovel.daily.search.fragment.SearchFragment;
import com.selrovel.daily.search.fragment.SearchResultFragment;
import com.selrovel.daily.search.fragment.SearchSailFragment;
import com.selrovel.daily.search.fragment.SubscriptionFragment;

import java.util.List;

/**
 * 描述:搜索类型
 */
public class SearchTypeAdapter extends TabPagerAdapter<ChannelBean> {
    String searchSource;

    public SearchTypeAdapter(FragmentManager fm, @NonNull List<ChannelBean> types, String searchSource) {
        super(fm, types);
        this.searchSource=searchSource;
    }

    public ChannelBean getChannel(int position) {
        return getItemAt(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return items.get(position).getName();
    }

    @Override
    protected int getItemKey(ChannelBean itemBean) {
        return itemBean.getId().intValue();
    }

    @Override
    protected boolean isItemChanged(ChannelBean oldBean, ChannelBean newBean) {
        boolean sameName = TextUtils.equals(oldBean.getName(), newBean.getName());
        return sameName == false;
    }

    @Override
    public Fragment createFragment(ChannelBean itemBean) {
        // A null nav_type becomes the empty string, so the switch does not throw and the channel
        // falls through to SearchFragment.
        switch (itemBean.getNav_type() != null ? itemBean.getNav_type() : ""){
            case "column":
                return SubscriptionFragment.newInstance(itemBean, searchSource);
            case "sail":
               return SearchSailFragment.newInstance(itemBean,searchSource);
            case "author":
            // Author and live channels share SearchResultFragment with the same fixed arguments, 1
            // and 0.
            case "live":
                return SearchResultFragment.createWithChannel(itemBean,searchSource,1,0);
            default:
                return SearchFragment.newInstance(itemBean, searchSource);
        }
    }

    @Override
    public String keyOf(ChannelBean entity) {
        return entity.getName();
    }
    /**
     * 设置不缓存fragment
     */
    @Override
    public int getItemPosition(Object object) {
        // With POSITION_NONE, ViewPager treats every page as removed on notifyDataSetChanged and
        // recreates it, so an updated channel list always rebuilds its fragments.
        return POSITION_NONE;
    }
}
