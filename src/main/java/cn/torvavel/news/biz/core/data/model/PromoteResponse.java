/*
 * Holds a toast message and an int delta_count as public fields.
 */
package cn.torvavel.news.biz.core.data.model;

import cn.torvavel.news.biz.core.network.UnusedMarker;

public class PromoteResponse implements UnusedMarker {

    public String toast;
    public int delta_count;
}
