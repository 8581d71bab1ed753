/*
 * Turns a list of CityBean entries into pager tabs. Each entry supplies a tab title, an enabled
 * flag, an int key, a change test and a string key. createFragment first maps the entry's nav_type
 * string to a small type code. That code then selects a browser, newspaper, recommend,
 * subscription detail or news fragment, with news as the fallback. updateData replaces the whole
 * list held in the inherited items field and asks the pager to refresh.
 */
package com.selrovel.daily.local.ui.adapter;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import cn.torvavel.news.biz.core.BrowserFragment;
import cn.torvavel.news.biz.core.widget.TabPagerAdapter;

import com.selrovel.daily.db.bean.CityBean;
import com.selrovel.daily.news.ui.fragment.NewsFragment;
import com.selrovel.daily.news.ui.fragment.NewsPaperFragment;
import com.selrovel.daily.news.ui.fragment.RecommendFragment;
import com.selrovel.daily.subscription.detail.SubscriptionDetailFragment;

import java.util.List;

/**
 * @描述 FragmentPagerAdapter
 */
public class LocalPagerAdapter extends TabPagerAdapter<CityBean> {

    public LocalPagerAdapter(FragmentManager manager, @NonNull List<CityBean> data) {
        super(manager, data);
    }

    @Override
    public boolean isTabEnabled(int position) {
        CityBean tag = items.get(position);
        return tag.isEnabled();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return items.get(position).getName();
    }

    @Override
    protected int getItemKey(CityBean tag) {
        // Keeps only the low 32 bits of the long id, so ids above Integer.MAX_VALUE wrap to other,
        // possibly negative, values.
        return Long.valueOf(tag.getId()).intValue();
    }

    @Override
    protected boolean isItemChanged(CityBean oldItem, CityBean newItem) {
        // Since && binds tighter than ||, a null oldItem is caught by the first two tests (null to
        // non-null, or newItem null) before any getter runs. Otherwise the pair counts as changed
        // when name, nav_type, nav_parameter, background_url or enabled differ; the id is not
        // compared.
        return oldItem == null && newItem != null //
                || newItem == null //
                || !TextUtils.equals(oldItem.getName(), newItem.getName()) //
                || !TextUtils.equals(oldItem.getNav_type(), newItem.getNav_type()) //
                || !TextUtils.equals(oldItem.getNav_parameter(), newItem.getNav_parameter()) //
                || !TextUtils.equals(oldItem.getBackground_url(), newItem.getBackground_url()) //
                || oldItem.isEnabled() != newItem.isEnabled();
    }

    @Override
    public Fragment createFragment(CityBean tag) {

        // 页面跳转方式
        int type = -1;
        // A switch on a null String throws NullPointerException, so a missing nav_type becomes
        // empty and falls to the default case.
        String nav_type = tag.getNav_type() != null ? tag.getNav_type() : "";

        switch (nav_type) {
            case "link"://链接类型
                type = 0x00;
                break;
            case "duiba_activity_scheme"://兑吧活动类型
                type = 0x01;
                break;
            case "paper"://纸媒
                type = 0x02;
                break;
            case "recommend"://推荐类型
                type = 0x03;
                break;
            case "column_detail_scheme"://专栏详情
                type = 0x04;
                break;
            case "redboat_detail_scheme"://红船详情类型
                type = 0x05;
                break;
            case "channel"://频道类型
                type = 0x06;
                break;
            default:
                break;
        }

        Fragment fragment;
        // type stays -1 for any unlisted nav_type, which, like channel, reaches the default news
        // fragment.
        switch (type) {
            case 0x00://链接类型、兑吧活动
            case 0x01:
                fragment = BrowserFragment.fragment(tag.getNav_parameter(), Long.valueOf(tag.getId()));
                break;
            case 0x02://纸媒
                fragment = NewsPaperFragment.newInstance(tag.getNav_parameter());
                break;
            case 0x03://推荐类型
                fragment = new RecommendFragment();
                break;
            case 0x04://专栏详情
            case 0x05://红船详情页
                String id = null;
                if (!TextUtils.isEmpty(tag.getNav_parameter())) {
                    Uri uri = Uri.parse(tag.getNav_parameter());
                    id = uri.getQueryParameter("id");
                }
                fragment = SubscriptionDetailFragment.newInstance(TextUtils.isEmpty(id) ? tag.getNav_parameter() : id, false);
                break;
            // No break here, so channel falls through to the default branch.
            case 0x06://频道类型

            default:
                fragment = NewsFragment.fragment(tag, true);
                break;
        }
        return fragment;
    }

    public void updateData(List<CityBean> data) {
        this.items = data;
        this.notifyDataSetChanged();
    }

    @Override
    public String keyOf(CityBean item) {
        // Concatenates the displayed fields without separators and without the id, so entries that
        // differ only in id give the same key.
        return item.getNav_parameter() + item.getName() + item.getNav_type() + item.isEnabled();
    }
}
