/*
 * Public-field holder of an int delta_count and a toast string, tagged with UnusedMarker.
 */
package cn.torvavel.news.biz.core.model;

import cn.torvavel.news.biz.core.network.UnusedMarker;

public class PromoteResponse implements UnusedMarker {

    public int delta_count;
    public String toast;
}
