/*
 * Holds a promote reply: toast text and an integer delta_count.
 */
package com.selrovel.daily.subscription.detail.task;

import cn.torvavel.news.biz.core.network.UnusedMarker;

/**
 * 助力
 */
public class PromoteResponse implements UnusedMarker {
    public String toast;
    public int delta_count;
}
