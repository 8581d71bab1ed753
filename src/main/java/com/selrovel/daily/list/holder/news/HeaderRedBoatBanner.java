/*
 * Forwards to the banner header constructor with false and the label, and passes adType before
 * channelId, the reverse of this constructor's parameter order.
 */
package com.selrovel.daily.list.holder.news;

import android.view.ViewGroup;

/**
 * 头部banner，固定为"首页"
 */
public class HeaderRedBoatBanner extends HeaderBannerRedBoatHolder {

    public HeaderRedBoatBanner(ViewGroup parent, final String channelId, final String adType) {
        super(parent, false, "首页", adType, channelId);
    }
}
