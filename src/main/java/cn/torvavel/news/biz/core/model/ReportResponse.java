/*
 * Holds a report response's list of tags, each with a checked flag, tag text and long id, as
 * public fields with no logic.
 */
package cn.torvavel.news.biz.core.model;

import cn.torvavel.news.biz.core.network.UnusedMarker;

import java.util.List;

public class ReportResponse implements UnusedMarker {
    public List<TagListBean> tag_list;

    public static class TagListBean implements UnusedMarker {
        public boolean isChecked;
        public String tag;
        public long id;
    }
}
