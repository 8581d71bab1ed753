package com.selrovel.daily.list.holder.news;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.selrovel.core.utils.click.ClickGuard;
import com.selrovel.daily.list.R;
import com.selrovel.daily.list.adapter.NewsBaseAdapter;
import com.selrovel.daily.list.callback.CitySwitchListener;
import com.selrovel.daily.list.holder.HeaderBannerHolder;

/**
 * The local channel's banner header: the focus banner with the city-switch strip under it. The
 * strip hands a tap to the hosting local tab when switching is allowed, and is hidden otherwise.
 */
public class NewsLocalBannerHolder extends HeaderBannerHolder {

    public NewsLocalBannerHolder(ViewGroup parent, Fragment fragment, String channelId, String channelName,
                                 final Fragment parentFragment, boolean switchCity, NewsBaseAdapter adapter) {
        super(parent, true, channelId, null, null, adapter);
        mViewStub.setLayoutResource(R.layout.module_news_include_switch_city);
        View view = mViewStub.inflate();
        View switchCityLayout = view.findViewById(R.id.switch_city);
        if (!switchCity) {
            switchCityLayout.setVisibility(View.GONE);
        }
        switchCityLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickGuard.isDoubleClick()) return;
                if (parentFragment instanceof CitySwitchListener) {
                    ((CitySwitchListener) parentFragment).switchCity();
                }
            }
        });
        Bundle args = fragment != null ? fragment.getArguments() : null;
        if (args != null) {
            String tips = args.getString("banner_location_tips");
            if (!TextUtils.isEmpty(tips)) {
                ((TextView) view.findViewById(R.id.tv_tips)).setText(tips);
            }
        }
    }
}
