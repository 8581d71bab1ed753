/*
 * One hot-word entry: its text, an int id and a long sort_number.
 */
package cn.torvavel.news.biz.core.data.launcher;

import cn.torvavel.news.biz.core.network.UnusedMarker;

public class HotWordListBean implements UnusedMarker {
    public String content;
    public int id;
    public long sort_number;
}
