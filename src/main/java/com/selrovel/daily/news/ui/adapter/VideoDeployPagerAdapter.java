/*
 * Turns a list of ChannelBean into tab pages and picks each channel's fragment from its nav_type.
 * For every channel it gives the base TabPagerAdapter a key, an identity string and a change test
 * through getItemKey, keyOf and isItemChanged, and the page title is the channel name. Activity
 * results and visibility hints are pushed to every page in index order.
 */
package com.selrovel.daily.news.ui.adapter;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import cn.torvavel.news.biz.core.BrowserFragment;
import cn.torvavel.news.biz.core.widget.TabPagerAdapter;

import com.selrovel.daily.db.bean.ChannelBean;
import com.selrovel.daily.news.ui.fragment.NewsFragment;
import com.selrovel.daily.news.ui.fragment.NewsPaperFragment;
import com.selrovel.daily.news.ui.fragment.RecommendFragment;
import com.selrovel.daily.sail_list.SailListFragment;
import com.selrovel.daily.subscription.detail.SubscriptionDetailFragment;
import com.selrovel.daily.video.fragment.AudioListFragment;
import com.selrovel.daily.video.fragment.LiveListFragment;
import com.selrovel.daily.video.fragment.VideoListFragment;

import java.util.List;

public class VideoDeployPagerAdapter extends TabPagerAdapter<ChannelBean> {

    public VideoDeployPagerAdapter(FragmentManager fm, @NonNull List<ChannelBean> data) {
        super(fm, data);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return items.get(position).getName();
    }

    @Override
    protected int getItemKey(ChannelBean item) {
        return item.getId().intValue();
    }

    @Override
    protected boolean isItemChanged(ChannelBean newItem, ChannelBean oldItem) {
        // Only a changed name counts as a change; TextUtils.equals treats two null names as equal.
        return !TextUtils.equals(newItem.getName(), oldItem.getName());
    }

    @Override
    public Fragment createFragment(ChannelBean item) {
        // A null nav_type becomes empty and, like any unlisted type, falls to the default
        // NewsFragment.
        String nav_type = item.getNav_type() != null ? item.getNav_type() : "";
        Fragment fragment;
        switch (nav_type) {
            case "channel":
                fragment = NewsFragment.fragment(item, 1);
                break;
            case "recommend":
                fragment = RecommendFragment.fragment(item, false);
                break;
            case "link":
            case "duiba_activity_scheme":
                // Both types share one page built from nav_parameter and the channel id.
                fragment = BrowserFragment.fragment(item.getNav_parameter(), item.getId());
                break;
            case "video":
                fragment = VideoListFragment.fragment(item);
                break;
            case "live":
                fragment = LiveListFragment.fragment(item);
                break;
            case "audio":
                fragment = AudioListFragment.fragment(item);
                break;
            case "paper":
                fragment = NewsPaperFragment.newInstance(item.getNav_parameter());
                break;
            case "redboat":
                fragment = SailListFragment.fragment(item, false);
                break;
            case "column_detail_scheme":
            case "redboat_detail_scheme":
                // nav_parameter 可能是带 id 参数的链接，取不到时直接使用 nav_parameter
                String id = null;
                // A nav_parameter whose query is id=42 yields "42"; a plain value such as "42",
                // with no id query, is passed on unchanged.
                if(!TextUtils.isEmpty(item.getNav_parameter())) {
                    id = Uri.parse(item.getNav_parameter()).getQueryParameter("id");
                }
                fragment = SubscriptionDetailFragment.create(TextUtils.isEmpty(id) ? item.getNav_parameter() : id, false);
                break;
            default:
                fragment = NewsFragment.fragment(item, 1);
                break;
        }
        return fragment;
    }

    public void dispatchActivityResult(int requestCode, int resultCode, Intent data) {
        for (int i = 0; i < getCount(); i++) {
            // Forwards the result to each page by index, so every channel fragment sees it
            // whatever its requestCode.
            getItem(i).onActivityResult(requestCode, resultCode, data);
        }
    }

    public void setUserVisibleHints(boolean isVisible) {
        for (int i = 0; i < getCount(); i++) {
            getItem(i).setUserVisibleHint(isVisible);
        }
    }

    @Override
    public String keyOf(ChannelBean item) {
        // Concatenates parameter, name and type with no separator; Java string concatenation
        // writes a null part as "null".
        return item.getNav_parameter() + item.getName() + item.getNav_type();
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting every page as gone makes ViewPager destroy and recreate each page on
        // notifyDataSetChanged, so all channels are rebuilt.
        return POSITION_NONE;
    }
}
