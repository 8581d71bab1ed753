/*
 * Builds the local channel's list header. The parent HeaderBannerHolder shows the focus banner,
 * and this class inflates a city-switch strip into the parent's view stub. A tap on the strip
 * passes a double-click guard and then goes to the parent fragment if that fragment implements
 * CitySwitchListener. The strip is hidden when switching is off. Each bindData call starts a new
 * weather lookup for the channel name, and the weather area stays hidden until a reply that has a
 * current icon arrives. An optional tips text is read from the fragment's arguments.
 */
package com.selrovel.daily.list.holder.news;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import cn.torvavel.news.biz.core.data.WeatherOutBean;
import cn.torvavel.news.biz.core.model.FocusBean;
import cn.torvavel.news.biz.core.network.compatible.SimpleApiCallback;

import com.selrovel.core.common.glide.ImageLoader;
import com.selrovel.core.utils.DensityUtils;
import com.selrovel.core.utils.click.ClickGuard;
import com.selrovel.daily.list.R;
import com.selrovel.daily.list.adapter.NewsBaseAdapter;
import com.selrovel.daily.list.callback.CitySwitchListener;
import com.selrovel.daily.list.holder.HeaderBannerHolder;
import com.selrovel.daily.list.task.WeatherLocationTask;

import java.util.List;

/**
 * The local channel's banner header: the focus banner with the city-switch strip under it. The
 * strip hands a tap to the hosting local tab when switching is allowed, and is hidden otherwise;
 * its weather icon is the channel city's, asked again on each bind as InsertHeaderLocalBanner does.
 */
public class NewsLocalBannerHolder extends HeaderBannerHolder {

    private final String channelName;
    private final View flWeather;
    private final ImageView ivWeather;

    public NewsLocalBannerHolder(ViewGroup parent, Fragment fragment, String channelId, String channelName,
                                 final Fragment parentFragment, boolean switchCity, NewsBaseAdapter adapter) {
        super(parent, true, channelId, null, null, adapter);
        // The layout must be set before inflate(), because a ViewStub can inflate only once.
        mViewStub.setLayoutResource(R.layout.module_news_include_switch_city);
        View view = mViewStub.inflate();
        View switchCityLayout = view.findViewById(R.id.switch_city);
        this.channelName = channelName;
        flWeather = view.findViewById(R.id.fl_weather);
        ivWeather = view.findViewById(R.id.iv_weather);
        // The click listener below is still attached, but a GONE view gets no taps, so a disabled
        // strip never reaches switchCity.
        if (!switchCity) {
            switchCityLayout.setVisibility(View.GONE);
        }
        switchCityLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickGuard.isDoubleClick()) return;
                // A null parent fragment, or one that is not a CitySwitchListener, fails the
                // instanceof check, so the tap does nothing.
                if (parentFragment instanceof CitySwitchListener) {
                    ((CitySwitchListener) parentFragment).switchCity();
                }
            }
        });
        // The fragment may be null. The tips text replaces the layout's own text only when the
        // "banner_location_tips" argument is non-empty.
        Bundle args = fragment != null ? fragment.getArguments() : null;
        if (args != null) {
            String tips = args.getString("banner_location_tips");
            if (!TextUtils.isEmpty(tips)) {
                ((TextView) view.findViewById(R.id.tv_tips)).setText(tips);
            }
        }
    }

    @Override
    public void bindData(List<FocusBean> focusBeans, boolean isAuto) {
        // The banner is bound first and the weather is fetched after it, so every rebind sends one
        // more weather request.
        super.bindData(focusBeans, isAuto);
        loadWeather();
    }

    private void loadWeather() {
        // An empty channel name is passed as null rather than "".
        new WeatherLocationTask(new SimpleApiCallback<WeatherOutBean>() {

            @Override
            public void onBefore() {
                super.onBefore();
                // The icon from an earlier bind is hidden while the new request runs.
                flWeather.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(WeatherOutBean bean) {
                // If any level of the reply is missing, the method returns early and the area
                // stays hidden from onBefore.
                if (null == bean || null == bean.getWeather() || null == bean.getWeather().getNow()) return;
                flWeather.setVisibility(View.VISIBLE);
                ImageLoader.with(DensityUtils.getAppContext()).load(bean.getWeather().getNow().getIcon()).centerCrop().into(ivWeather);
            }
        }).exe(TextUtils.isEmpty(channelName) ? null : channelName);
    }
}
