/*
 * An empty response type that only implements UnusedMarker.
 */
package com.selrovel.daily.sail_list.search;

import cn.torvavel.news.biz.core.network.UnusedMarker;

public class SearchResponse implements UnusedMarker {

}
