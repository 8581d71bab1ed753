/*
 * Hosts a SubscriptionFragment in a container under a top bar with a fixed title, for the keyword
 * passed in the launch intent. The fragment gets a channel bean built from fixed values.
 */
package com.selrovel.daily.search;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import cn.torvavel.news.biz.core.DailyActivity;
import cn.torvavel.news.biz.core.ui.toolsbar.holder.DailyTopBarHolder;

import com.selrovel.daily.db.bean.ChannelBean;
import com.selrovel.daily.search.fragment.SubscriptionFragment;

public class SearchSailMoreActivity extends DailyActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_sail_more);
        // After recreation the fragment manager restores the earlier fragment, so adding another
        // would stack a duplicate.
        if (savedInstanceState != null) {
            return;
        }
        // If the intent has no "keyword" extra, getStringExtra returns null and that null is
        // passed on.
        Fragment fragment = SubscriptionFragment.newInstance(new ChannelBean(8L, "起航号", true, true, "sail", "", 8, false,
                null, null, false, null, 0, null), getIntent().getStringExtra("keyword"));
        getSupportFragmentManager().beginTransaction()
                .add(R.id.search_sail_container, fragment, "search")
                .commitAllowingStateLoss();
    }

    @Override
    protected View onCreateTopBar(ViewGroup topBar) {
        return new DailyTopBarHolder(topBar, this, "全部起航号").getView();
    }
}
