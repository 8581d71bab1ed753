/*
 * Carries a single list of ChannelBean entries in the nav field.
 */
package com.torvavel.news.launcher.ad;

import com.selrovel.daily.db.bean.ChannelBean;

import java.util.List;

/**
 * MiddleTabResponse.java
 *
 */
public class MiddleTabResponse {

    public List<ChannelBean> nav;
}
