/*
 * Loads a banner ad into a given FrameLayout from the first banner entry of a channel's ad data. A
 * static set holds every place id whose banner was closed or clicked, and later calls for an id in
 * that set return at once. Nothing here removes ids from the set, so suppression lasts as long as
 * the class stays loaded. A null place id is never added or checked, so banners for it are never
 * suppressed.
 */
package com.selrovel.daily.news.ad;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.widget.FrameLayout;

import cn.torvavel.news.biz.core.data.news.AdsChannelBean;

import com.selrovel.daily.ad.banner.BannerAdWidget;
import com.selrovel.daily.ad.callback.AdActionListener;
import com.selrovel.daily.ad.model.AdModel;

import java.util.HashSet;
import java.util.Set;

/**
 * @Desc: 横幅广告
 */
@Deprecated
public class BannerAdManager {
    /**
     * Shared by all calls and filled only by the close and click callbacks below.
     */
    private static Set<String> shownPlaceIds = new HashSet<>();


    public static void loadBanner(final FrameLayout frameLayout, AdsChannelBean mContent, final String placeId) {

        if (placeId != null && shownPlaceIds.contains(placeId)) return;

        // The banner widget needs an Activity. If the view's context chain holds none, nothing is
        // loaded.
        final Activity act = findActivity(frameLayout.getContext());

        if (act == null) return;

        // Only index 0 is used; additional banner entries are ignored.
        if (mContent != null && mContent.getBanner() != null && !mContent.getBanner().isEmpty()) {
            AdsChannelBean.AdBean bean = mContent.getBanner().get(0);
            if (bean != null) {

                new BannerAdWidget(act, String.valueOf(bean.getAdv_place_id()), frameLayout) {
                    @Override
                    public void onLoadFailed(String errorMsg, int errorCode) {
                        super.onLoadFailed(errorMsg, errorCode);
                    }
                }.setActionListener(new AdActionListener() {
                    @Override
                    public boolean onAdClosed(AdModel adModel) {
                        // Closing or clicking records the id, so the next loadBanner for the same
                        // place exits at the first check.
                        if (placeId != null) shownPlaceIds.add(placeId);
                        return false;
                    }

                    @Override
                    public boolean onAdClicked(AdModel adModel) {
                        if (placeId != null) shownPlaceIds.add(placeId);
                        return false;
                    }

                });

            }
        }
    }

    /**
     * Unwraps ContextWrapper layers through getBaseContext until an Activity appears. It returns
     * null once a context that is not a wrapper is reached, as happens with an application-only
     * context.
     */
    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
