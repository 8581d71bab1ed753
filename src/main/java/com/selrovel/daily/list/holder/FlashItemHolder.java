/*
 * Row for a flash news item. It shows the item's title. On tap it marks the title selected, opens
 * the article, and reports the click when the row sits in a channel fragment. bindView reads the
 * bound FocusBean from mData and installs a fresh click listener each time, so a recycled row acts
 * on its latest item. Navigation goes through the enclosing fragment when one is found from the
 * view, and otherwise through the view's context.
 */
package com.selrovel.daily.list.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import app.db.dao.ReadNewsDao;

import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.biz.core.model.FocusBean;
import cn.torvavel.news.biz.core.utils.FragmentArgs;
import cn.torvavel.news.biz.core.utils.NewsNavigator;

import com.selrovel.core.base.BaseFragment;
import com.selrovel.core.recycleView.BaseRecyclerViewHolder;
import com.selrovel.daily.list.R;

/**
 * Description: 快讯展示的view Holder类
 */
public class FlashItemHolder extends BaseRecyclerViewHolder<FocusBean> {

    public TextView titleView;

    public FlashItemHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.module_news_flash_item_layout);
        titleView = (TextView) itemView.findViewById(R.id.text);
    }

    @Override
    public void bindView() {

        // Captured as final so the listener keeps the item from this bind, not whatever mData
        // holds later.
        final FocusBean bean = this.mData;

        titleView.setText(bean.getTitle());

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selecting the title and the ReadNewsDao call both run only when titleView was
                // found in the layout. The id is passed as a string, so 42 becomes "42".
                if (titleView != null) {
                    titleView.setSelected(true);
                    ReadNewsDao.deleteRecord(bean.getId() + "");
                }
                // Opening through the fragment is preferred. Without an attached fragment, the
                // detail page opens from the clicked view's context and no click is reported.
                Fragment fragment = BaseFragment.findAttachFragmentByView(itemView);
                if (fragment != null) {
                    NewsNavigator.openFromFragment(fragment, bean);
                    if (FragmentArgs.isChannel(fragment)) {
                        reportClick(fragment, bean);
                    }
                } else {
                    NewsNavigator.openDetail(v.getContext(), bean);
                }
            }
        });
    }

    /**
     * 频道流打点
     */
    private void reportClick(Fragment
                                     fragment, FocusBean item) {
        // Builds the channel-feed click event from the item's ids, title and url, plus the
        // fragment's channel id and name, with fixed event and page codes, and sends it at once.
        Analytics.create(itemView.getContext(), "200007", "首页", false)
                .mlfId(String.valueOf(item.getMlf_id()))
                .newsId(String.valueOf(item.getId()))
                .title(item.getTitle())
                .url(item.getUrl())
                .channelId(FragmentArgs.getChannelId(fragment))
                .channelName(FragmentArgs.getChannelName(fragment))
                .pageCode("C01")
                .build()
                .send();
    }
}
