/*
 * One page of tag recommendations: the tag, a list of RecommendGroupBean groups, a share URL and a
 * has_more paging flag.
 */
package com.selrovel.daily.news.bean;

import java.util.List;

public class RecommendTagResponse {

    private String tag;
    private List<RecommendGroupBean> list;
    private boolean has_more;
    private String tag_share_url;

    public List<RecommendGroupBean> getList() {
        return list;
    }

    public String getTag() {
        return tag;
    }

    /**
     * has_more is a primitive that defaults to false, so an unset value reads as the last page.
     */
    public boolean isHas_more() {
        return has_more;
    }

    public void setHas_more(boolean has_more) {
        this.has_more = has_more;
    }

    public void setList(List<RecommendGroupBean> list) {
        this.list = list;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setTag_share_url(String tag_share_url) {
        this.tag_share_url = tag_share_url;
    }

    public String getTag_share_url() {
        return tag_share_url;
    }
}
