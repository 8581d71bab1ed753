/*
 * Supplies one tab page per ChannelBean and chooses the kind of fragment from the channel's
 * nav_type. Tab titles come from the channel names. getItemKey, isItemChanged and keyOf give the
 * base TabPagerAdapter the id, the rename check and a composite string key for each channel.
 * getItemPosition always returns POSITION_NONE, so the pager treats every page as changed on
 * refresh. The two dispatch methods forward activity results and visibility to each page position.
 */
package com.selrovel.daily.news.ui.adapter;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import cn.torvavel.news.biz.core.widget.TabPagerAdapter;
import cn.torvavel.news.service.ServiceFragment;
import cn.torvavel.news.service.ServiceModelImpl;
import cn.torvavel.news.service.ServicePresenterImpl;

import com.selrovel.daily.db.bean.ChannelBean;
import com.selrovel.daily.find.FindBrowserFragment;
import com.selrovel.daily.find.FindFragment;
import com.selrovel.daily.find.FragmentShopBrowser;
import com.selrovel.daily.news.ui.fragment.NewsFragment;
import com.selrovel.daily.subscription.detail.SubscriptionDetailFragment;

import java.util.List;

public class FindDeployPagerAdapter extends TabPagerAdapter<ChannelBean> {

    public FindDeployPagerAdapter(FragmentManager fm, @NonNull List<ChannelBean> channelBeans) {
        super(fm, channelBeans);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return items.get(position).getName();
    }

    @Override
    protected int getItemKey(ChannelBean channelBean) {
        // The key is the channel id narrowed to an int.
        return channelBean.getId().intValue();
    }

    @Override
    protected boolean isItemChanged(ChannelBean newItem, ChannelBean oldItem) {
        // Only a difference in name counts as a change; all other fields are ignored.
        return !TextUtils.equals(newItem.getName(), oldItem.getName());
    }

    @Override
    public Fragment createFragment(ChannelBean channelBean) {
        Fragment fragment;
        // A null nav_type is read as empty and falls through to the default news page.
        switch (channelBean.getNav_type() != null ? channelBean.getNav_type() : "") {
            case "score_mall":
                fragment = FragmentShopBrowser.newInstance();
                break;
            case "link":
            case "duiba_activity_scheme":
                fragment = FindBrowserFragment.newInstance(channelBean.getNav_parameter());
                break;
            case "service":
                fragment = ServiceFragment.newInstance();
                // The service fragment is paired with a new presenter and model before it is
                // returned.
                new ServicePresenterImpl((ServiceFragment) fragment, new ServiceModelImpl());
                break;
            case "column_detail_scheme":
            case "redboat_detail_scheme":
                // The id query parameter is used when present, so a value whose query holds id=42
                // gives 42. An empty result falls back to the whole nav_parameter.
                String parameter = channelBean.getNav_parameter();
                if (!TextUtils.isEmpty(parameter)) {
                    parameter = Uri.parse(parameter).getQueryParameter("id");
                }
                if (TextUtils.isEmpty(parameter)) {
                    parameter = channelBean.getNav_parameter();
                }
                fragment = SubscriptionDetailFragment.newInstance(parameter, false);
                break;
            case "discover":
                fragment = FindFragment.fragment(channelBean);
                break;
            default:
                // Any nav_type not listed above gets a NewsFragment for the channel.
                fragment = NewsFragment.fragment(channelBean, 1);
        }
        return fragment;
    }

    /**
     * 将 onActivityResult 分发给各页面
     */
    public void dispatchActivityResult(int requestCode, int resultCode, Intent data) {
        // Covers each position from 0 up to getCount().
        for (int i = 0; i < getCount(); i++) {
            getItem(i).onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * 将可见状态分发给各页面
     */
    public void dispatchUserVisibleHint(boolean visible) {
        for (int i = 0; i < getCount(); i++) {
            getItem(i).setUserVisibleHint(visible);
        }
    }

    @Override
    public String keyOf(ChannelBean channelBean) {
        // Concatenation turns a null part into the text null, and two channels with the same three
        // values share a key.
        return channelBean.getNav_parameter() + channelBean.getName() + channelBean.getNav_type();
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
