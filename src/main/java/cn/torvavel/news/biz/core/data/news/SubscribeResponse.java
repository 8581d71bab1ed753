package cn.torvavel.news.biz.core.data.news;

import cn.torvavel.news.biz.core.network.UnusedMarker;

/**
 * 订阅Bean
 */
public class SubscribeResponse implements UnusedMarker {

    /**
     * normal_column : true
     */

    public boolean normal_column;

}
