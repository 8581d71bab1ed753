/*
 * Hosts a single NewsFragment for one channel. The channel's id, name, type and a local flag come
 * from the launching intent or, after recreation, from saved state. A local channel is shown
 * through a city bean and any other through a channel bean. In both cases the fragment's banner
 * background and city switching are turned off through its arguments. onSaveInstanceState writes
 * the same four keys that readArguments reads, so both sources are handled alike.
 */
package com.selrovel.daily.news.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import cn.torvavel.news.biz.core.DailyActivity;

import com.selrovel.core.base.toolbar.TopBarFactory;
import com.selrovel.daily.db.bean.ChannelBean;
import com.selrovel.daily.db.bean.CityBean;
import com.selrovel.daily.news.R;
import com.selrovel.daily.news.ui.fragment.NewsFragment;

public class ChannelListActivity extends DailyActivity {

    private String channelId;
    private String channelName;
    String channelType;
    boolean fromLocal;
    public static final String KEY_SWITCH_CITY = "KEY_SWITCH_CITY";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Fields are filled before super.onCreate, so channelName is ready for onCreateTopBar
        // whenever it is called.
        readArguments(savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_news_activity_channel_list);
        ButterKnife.bind(this);

        ChannelBean bean = new ChannelBean();
        bean.setNav_parameter(channelId);
        bean.setName(channelName);

        Fragment fragment;
        if (fromLocal) {
            CityBean cityBean = new CityBean();
            cityBean.setNav_parameter(channelId);
            cityBean.setName(channelName);
            cityBean.setNav_type(channelType);
            cityBean.setEnabled(true);
            fragment = NewsFragment.fragment(cityBean, false);
        } else {
            fragment = NewsFragment.fragment(bean, true, true);
        }

        // Both flags are set to false whether or not the factory already attached an arguments
        // bundle, so the fragment always sees them as false.
        if (fragment.getArguments() != null) {
            fragment.getArguments().putBoolean("showBannerBg", false);
            fragment.getArguments().putBoolean(KEY_SWITCH_CITY, false);
        } else {
            Bundle arguments = new Bundle();
            arguments.putBoolean("showBannerBg", false);
            arguments.putBoolean(KEY_SWITCH_CITY, false);
            fragment.setArguments(arguments);
        }

        // After recreation the fragment manager restores the previous fragment, so the one built
        // above is not added, which avoids a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.frame_container, fragment).commitAllowingStateLoss();
        }
    }

    @Override
    protected View onCreateTopBar(ViewGroup parent) {
        return TopBarFactory.createDefault(parent, this, channelName).getView();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("channel_id", channelId);
        outState.putString("channel_name", channelName);
        outState.putBoolean("from_local", fromLocal);
        outState.putString("channel_type", channelType);
    }

    private void readArguments(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            channelId = savedInstanceState.getString("channel_id");
            channelName = savedInstanceState.getString("channel_name");
            fromLocal = savedInstanceState.getBoolean("from_local");
            channelType = savedInstanceState.getString("channel_type");
        } else {
            Intent intent = getIntent();
            channelId = intent.getStringExtra("channel_id");
            channelName = intent.getStringExtra("channel_name");
            // A missing flag extra means a non-local channel; missing string extras stay null.
            fromLocal = intent.getBooleanExtra("from_local", false);
            channelType = intent.getStringExtra("channel_type");
        }
    }
}
