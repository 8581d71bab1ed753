/*
 * Adds a switch-city bar, a weather icon and an empty placeholder to the focus banner for a local
 * channel. The constructor inflates the stub layout and looks up these views, then fills the tip
 * text from the attached fragment's arguments. A tap on the city bar passes the request up the
 * fragment chain to the first CitySwitchListener it finds. Each bindView call starts a weather
 * request, and the request's callback hides the weather frame first and shows it again with the
 * icon on success. bindView also shows the empty view when there are no focus items.
 */
package com.selrovel.daily.list.holder;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.biz.core.data.WeatherOutBean;
import cn.torvavel.news.biz.core.model.FocusBean;
import cn.torvavel.news.biz.core.network.compatible.SimpleApiCallback;

import com.selrovel.core.base.BaseFragment;
import com.selrovel.core.common.glide.ImageLoader;
import com.selrovel.core.utils.DensityUtils;
import com.selrovel.core.utils.click.ClickGuard;
import com.selrovel.daily.list.R;
import com.selrovel.daily.list.adapter.NewsBaseAdapter;
import com.selrovel.daily.list.callback.CitySwitchListener;
import com.selrovel.daily.list.task.WeatherLocationTask;

import java.util.List;

/**
 * Banner焦点图
 * 本地频道处理
 */
public class InsertHeaderLocalBanner extends InsertBannerHolder {

    /**
     * Shown only when the bound focus list is null or empty; bindView sets it on every bind.
     */
    View       emptyView;
    TextView   tvTips;
    ImageView  ivWeather;
    /**
     * Hidden when each weather request starts and shown again when a response carries current
     * weather; setBannerVisible also shows it.
     */
    FrameLayout flWeather;
    LinearLayout      switchCityLayout;//切换城市标题

    public InsertHeaderLocalBanner(ViewGroup parent, String channelId, String channelName, NewsBaseAdapter adapter) {
        super(parent, true, "\u9996\u9875", channelId, channelName, adapter);
        // The layout must be set before inflate, and a ViewStub can be inflated only once, so this
        // constructor is the one place that inflates it.
        mViewStub.setLayoutResource(R.layout.module_news_include_switch_city);
        View view          = mViewStub.inflate();
        View layoutTitleCity = view.findViewById(R.id.switch_city);
        layoutTitleCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drops a quick second tap so the switch and its analytics event happen once.
                if (ClickGuard.isDoubleClick()) return;
                if (v.getId() == R.id.switch_city) {
                    // The fragment is looked up from the clicked view at tap time; if the view is
                    // not inside a fragment, the tap does nothing.
                    Fragment fragment = BaseFragment.findAttachFragmentByView(v);
                    if (fragment == null) return;
                    dispatchSwitchCity(fragment);
                    // Sent only after the switch was dispatched; the tab name reuses the channel
                    // name.
                    Analytics.newBuilder(v.getContext(), "300001", "AppTabClick", false)
                        .setEventDetail("\u7126\u70b9\u56fe\u4e0a\u201c\u5207\u6362\u57ce\u5e02\u201d\u6309\u94ae\u70b9\u51fb")
                        .setChannelId(channelId).setChannelName(channelName).setTabName(channelName)
                        .setPageType("\u9996\u9875").setButtonName("\u5207\u6362\u57ce\u5e02").build().send();
                }
            }
        });
        emptyView = view.findViewById(R.id.view_empty);
        tvTips = view.findViewById(R.id.tv_tips);
        ivWeather = view.findViewById(R.id.iv_weather);
        flWeather = view.findViewById(R.id.fl_weather);
        switchCityLayout = view.findViewById(R.id.switch_city);

        // The tip is read once from the banner_location_tips argument; a missing or empty value
        // keeps the layout's own text.
        Fragment fragment = BaseFragment.findAttachFragmentByView(parent);
        if (fragment != null) {
            Bundle args = fragment.getArguments();
            if (args != null) {
                String tips = args.getString("banner_location_tips");
                if (!TextUtils.isEmpty(tips)){
                    tvTips.setText(tips);
                }
            }
        }
    }

    /**
     * Looks for the listener from the innermost fragment outward: the fragment itself, then its
     * parents in turn, and for a fragment with no parent, its context. Example: a child fragment
     * inside a parent that implements CitySwitchListener fails the first check, recurses to the
     * parent, and the parent handles it. If nothing implements the interface, the tap is ignored.
     */
    private void dispatchSwitchCity(Fragment fragment) {
        if (fragment instanceof CitySwitchListener) {
            ((CitySwitchListener) fragment).switchCity();
        } else if (fragment != null && fragment.getParentFragment() != null) {
            dispatchSwitchCity(fragment.getParentFragment());
        } else if (fragment != null && fragment.getContext() instanceof CitySwitchListener) {
            ((CitySwitchListener) fragment.getContext()).switchCity();
        }
    }

    /**
     * Both branches keep the city bar and weather frame visible; only the title, the indicator and
     * auto-scrolling change.
     */
    @Override
    public  void setBannerVisible(boolean bannerShow) {
        if (bannerShow) {
            if(titleContainer != null) {
                titleContainer.setVisibility(View.VISIBLE);
            }
            if(bannerAdapter != null) {
                // The indicator is shown only for two or more pages; with a single page it keeps
                // its current visibility.
                if(bannerAdapter.getCount() > 1 ) {
                    indicator.setVisibility(View.VISIBLE);
                }
            }
            switchCityLayout.setVisibility(View.VISIBLE);
            flWeather.setVisibility(View.VISIBLE);
            // Auto-scroll runs only in the shown state; the hidden branch stops it.
            mBannerView.startLoop();
        } else {
            if(titleContainer != null) {
                titleContainer.setVisibility(View.GONE);
            }
            indicator.setVisibility(View.GONE);
            switchCityLayout.setVisibility(View.VISIBLE);
            flWeather.setVisibility(View.VISIBLE);
            mBannerView.stopLoop();
        }
    }

    /**
     * Each call creates a new task, so every bindView sends one weather request.
     */
    private void loadWeather() {
        // exe receives the channel's extra value, with an empty string passed as null.
        new WeatherLocationTask(new SimpleApiCallback<WeatherOutBean>() {

            @Override
            public void onBefore() {
                super.onBefore();
                // Hidden before the response so the frame stays hidden unless an icon arrives.
                flWeather.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(WeatherOutBean bean) {
                // If the bean, its weather or its current reading is missing, the frame stays
                // hidden.
                if (null == bean || null == bean.getWeather() || null == bean.getWeather().getNow()) return;
                String icon = bean.getWeather().getNow().getIcon();
                flWeather.setVisibility(View.VISIBLE);
                ImageLoader.with(DensityUtils.getAppContext()).load(icon).centerCrop().into(ivWeather);
            }
        }).exe(TextUtils.isEmpty(channelExtra) ? null : channelExtra);
    }

    @Override
    public void bindView() {
        super.bindView();
        loadWeather();

        // Assumes mData was set before bindView; any focus item hides the empty view.
        List<FocusBean> focus_list = mData.getFocus_list();
        emptyView.setVisibility(focus_list == null || focus_list.isEmpty() ? View.VISIBLE : View.GONE);
    }

}
