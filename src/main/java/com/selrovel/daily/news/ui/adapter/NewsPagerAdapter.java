/*
 * Backs the channel tab pager, where each ChannelBean becomes one tab. getPageTitle gives the
 * tab's title, and createFragment picks its page fragment from nav_type and whether the channel
 * has children. Channels with children mostly get NewsHomeSecFragment, leaf channels get a
 * type-specific fragment, and unknown or null types fall back to a plain NewsFragment. keyOf,
 * getItemKey and isItemChanged give the base TabPagerAdapter a key, an id and a change test for
 * each channel. getItemPosition makes every page rebuild whenever the data set changes. Owners
 * forward activity results and visibility to all pages through the two dispatch methods.
 */
package com.selrovel.daily.news.ui.adapter;

import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import cn.torvavel.news.biz.core.BrowserFragment;
import cn.torvavel.news.biz.core.widget.TabPagerAdapter;

import com.selrovel.daily.db.bean.ChannelBean;
import com.selrovel.daily.local.LocalFragment;
import com.selrovel.daily.news.ui.fragment.NewsFragment;
import com.selrovel.daily.news.ui.fragment.NewsHomeSecFragment;
import com.selrovel.daily.news.ui.fragment.NewsPaperFragment;
import com.selrovel.daily.news.ui.fragment.NewsVideoFragment;
import com.selrovel.daily.news.ui.fragment.RecommendFragment;
import com.selrovel.daily.sail_list.SailListFragment;
import com.selrovel.daily.subscription.SubscriptionFragment;
import com.selrovel.daily.subscription.detail.SubscriptionDetailFragment;

import java.util.List;

public class NewsPagerAdapter extends TabPagerAdapter<ChannelBean> {

    public static final String CHANNEL_BACKGROUND_KEY = "CHANNEL_CAN_CHANGE_BACKGROUND";
    /**
     * When true, video channels never get NewsVideoFragment. Only the three-argument constructor
     * sets it; the two-argument one leaves it false.
     */
    private boolean videoDisabled;

    public NewsPagerAdapter(FragmentManager fragmentManager, @NonNull List<ChannelBean> channels) {
        super(fragmentManager, channels);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        /**
         * 有些需要带背景,需处理
         */
        if (items.get(position).getStyle() == 1 && !TextUtils.isEmpty(items.get(position).getPic_url())) {
            // For style 1 with a picture URL, the title is that URL with the channel name added as
            // a title query parameter, so one string carries both.
            Uri.Builder builder = Uri.parse(items.get(position).getPic_url()).buildUpon();
            builder.appendQueryParameter("title", items.get(position).getName());
            return builder.build().toString();
        } else {
            // Any other style, or an empty picture URL, gives the plain name.
            return items.get(position).getName();
        }
    }

    @Override
    protected int getItemKey(ChannelBean item) {
        // Ids beyond the int range lose their high bits here.
        return item.getId().intValue();
    }

    public List<ChannelBean> getChannels() {
        return items;
    }

    @Override
    protected boolean isItemChanged(ChannelBean newItem, ChannelBean oldItem) {
        // Only a name change counts as changed; other edits to a channel are not reported by this
        // test.
        return !TextUtils.equals(newItem.getName(), oldItem.getName());
    }

    @Override
    public Fragment createFragment(ChannelBean channelBean) {
        Fragment fragment = null;
        // A null nav_type becomes empty and lands in the default branch.
        String nav_type = channelBean.getNav_type() != null ? channelBean.getNav_type() : "";
        switch (nav_type) {
            case "video":
                // A video page needs at least one child and videoDisabled false; otherwise the
                // channel gets a plain news list with 0.
                if (!videoDisabled && channelBean.getChildren() != null && channelBean.getChildren().size() >= 1) {
                    fragment = NewsVideoFragment.newInstance();
                } else {
                    fragment = NewsFragment.fragment(channelBean, 0);
                }
                break;

            case "channel":
                if (channelBean.getChildren() != null && channelBean.getChildren().size() >= 1) {
                    fragment = NewsHomeSecFragment.fragment(channelBean);
                } else {
                    fragment = NewsFragment.fragment(channelBean, 0);
                }
                break;

            case "link":
            case "duiba_activity_scheme":
                if (channelBean.getChildren() != null && channelBean.getChildren().size() >= 1) {
                    fragment = NewsHomeSecFragment.fragment(channelBean);
                } else {
                    // Leaf link channels open nav_parameter in a browser page, passing along the
                    // channel id.
                    fragment = BrowserFragment.fragment(channelBean.getNav_parameter(), channelBean.getId());
                }
                break;

            case "columns":
            case "column_detail_scheme":
            case "redboat_detail_scheme":
                if (channelBean.getChildren() != null && channelBean.getChildren().size() >= 1) {
                    fragment = NewsHomeSecFragment.fragment(channelBean);
                } else {
                    // The id is the id query parameter of nav_parameter when present, else
                    // nav_parameter itself. A value ending in ?id=42 gives 42, and a bare 42 also
                    // gives 42.
                    String id = null;
                    if (!TextUtils.isEmpty(channelBean.getNav_parameter())) {
                        id = Uri.parse(channelBean.getNav_parameter()).getQueryParameter("id");
                    }
                    if (TextUtils.isEmpty(id)) {
                        id = channelBean.getNav_parameter();
                    }
                    // Plain columns ignore the parsed id and show the subscription list; the two
                    // scheme types open one column's detail by id.
                    if ("columns".equals(nav_type)) {
                        fragment = SubscriptionFragment.fragment(channelBean, true);
                    } else {
                        fragment = SubscriptionDetailFragment.newInstance(id, false);
                    }
                }
                break;

            case "redboat":
                if (channelBean.getChildren() != null && channelBean.getChildren().size() >= 1) {
                    fragment = NewsHomeSecFragment.fragment(channelBean);
                } else {
                    fragment = SailListFragment.fragment(channelBean, true);
                }
                break;

            case "paper":
                if (channelBean.getChildren() != null && channelBean.getChildren().size() >= 1) {
                    fragment = NewsHomeSecFragment.fragment(channelBean);
                } else {
                    fragment = NewsPaperFragment.newInstance(channelBean.getNav_parameter());
                }
                break;

            case "recommend":
                if (channelBean.getChildren() != null && channelBean.getChildren().size() >= 1) {
                    fragment = NewsHomeSecFragment.fragment(channelBean);
                } else {
                    fragment = RecommendFragment.fragment(channelBean, true);
                }
                break;

            case "local":
                // Local channels always get LocalFragment, even when they have children.
                fragment = LocalFragment.fragment(channelBean);
                break;
            default:
                // Unknown types follow the usual rule: the second-level page with children, a
                // plain news list without.
                if (channelBean.getChildren() != null && channelBean.getChildren().size() >= 1) {
                    fragment = NewsHomeSecFragment.fragment(channelBean);
                } else {
                    fragment = NewsFragment.fragment(channelBean, 0);
                }
                break;
        }
        return fragment;
    }

    public void dispatchActivityResult(int requestCode, int resultCode, Intent data) {
        // Sends the result to the fragment getItem returns for every position, not only the
        // visible one.
        for (int i = 0; i < getCount(); i++) {
            Fragment fragment = getItem(i);
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void dispatchUserVisibleHint(boolean isVisibleToUser) {
        // Applies the same visibility hint to every page's fragment.
        for (int i = 0; i < getCount(); i++) {
            Fragment fragment = getItem(i);
            fragment.setUserVisibleHint(isVisibleToUser);
        }
    }

    @Override
    public String keyOf(ChannelBean channelBean) {
        // The key joins nav_parameter, name and nav_type. A null part appears as "null" through
        // string concatenation, and two channels differing only in id share a key.
        return channelBean.getNav_parameter() + channelBean.getName() + channelBean.getNav_type();
    }

    @Override
    public Parcelable saveState() {
        // Reports no saved adapter state to the ViewPager.
        return null;
    }

    public NewsPagerAdapter(FragmentManager fragmentManager, @NonNull List<ChannelBean> channels, boolean videoDisabled) {
        super(fragmentManager, channels);
        this.videoDisabled = videoDisabled;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes ViewPager treat every page as gone after notifyDataSetChanged, so
        // all pages are recreated.
        return POSITION_NONE;
    }
}
