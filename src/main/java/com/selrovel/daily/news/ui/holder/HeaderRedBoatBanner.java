/*
 * Fixes keepHeight to false and the page label to the given literal, and passes module id and name
 * on in the parent constructor's order.
 */
package com.selrovel.daily.news.ui.holder;

import android.view.ViewGroup;

public class HeaderRedBoatBanner extends HeaderBannerRedBoatHolder {
    public HeaderRedBoatBanner(ViewGroup parent, String moduleName, String moduleId) {
        super(parent, false, "首页", moduleId, moduleName);
    }
}
