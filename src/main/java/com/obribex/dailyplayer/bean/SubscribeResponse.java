/*
 * Response bean exposing one public boolean field, normal_column, with no accessors.
 */
package com.obribex.dailyplayer.bean;

import cn.torvavel.news.biz.core.network.UnusedMarker;

public class SubscribeResponse implements UnusedMarker {

    /**
     * 是否自定义订阅 true：不是自定义  false：是自定义
     */
    public boolean normal_column;
}
