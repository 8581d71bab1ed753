/*
 * Supplies one FindFragment tab per ChannelBean. Titles come from the channel name, and the
 * identity key joins the channel's parameter, name and type. Only a change of name counts as an
 * item change, and every channel uses the same item type. Activity results are forwarded to each
 * page's fragment in turn.
 */
package com.selrovel.daily.find.adapter;

import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import cn.torvavel.news.biz.core.widget.TabPagerAdapter;

import com.selrovel.daily.db.bean.ChannelBean;
import com.selrovel.daily.find.FindFragment;

import java.util.List;

public class FindPagerAdapter extends TabPagerAdapter<ChannelBean> {

    public FindPagerAdapter(FragmentManager fm, @NonNull List<ChannelBean> items) {
        super(fm, items);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return items.get(position).getName();
    }

    @Override
    protected boolean isItemChanged(ChannelBean o, ChannelBean n) {
        // A channel whose name stays the same counts as unchanged, even if its parameter or type
        // differ.
        return !TextUtils.equals(o.getName(), n.getName());
    }

    @Override
    public Fragment createFragment(ChannelBean channelBean) {
        return FindFragment.fragment(channelBean);
    }

    @Override
    public String keyOf(ChannelBean channelBean) {
        // Two channels with equal parameter, name and type produce the same key.
        return channelBean.getNav_parameter() + channelBean.getName() + channelBean.getNav_type();
    }

    public void dispatchActivityResult(int requestCode, int resultCode, Intent data) {
        // Walks every position from 0 to getCount() - 1, so each page receives the same request
        // code, result code and Intent.
        for (int j = 0; j < getCount(); j++) {
            getItem(j).onActivityResult(requestCode, resultCode, data);
        }

    }

    @Override
    protected int getItemType(ChannelBean channelBean) {
        return 0;
    }
}
