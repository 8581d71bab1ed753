/*
 * Holds one page of tag results: the tag, its share url, a list of RecommendGroupBean groups and a
 * has_more flag.
 */
package cn.torvavel.news.biz.core.data.news;

import java.util.List;

public class RecommendTagResponse {

    /**
     * False until setHas_more(true) is called.
     */
    private boolean has_more;
    private String tag;
    private String tag_share_url;

    /**
     * Null until setList runs; each entry groups articles under one date string.
     */
    private List<RecommendGroupBean> list;


    public List<RecommendGroupBean> getList() {
        return list;
    }

    public String getTag() {
        return tag;
    }

    public String getTag_share_url() {
        return tag_share_url;
    }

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

}
