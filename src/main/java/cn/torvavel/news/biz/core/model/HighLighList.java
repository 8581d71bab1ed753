/*
 * Serializable pair of a hit_content string and a list_title list of HighLightBean; both are null
 * until set, and the setter keeps the caller's list without copying it.
 */
package cn.torvavel.news.biz.core.model;

import java.io.Serializable;
import java.util.List;

public class HighLighList implements Serializable {
    private String hit_content;
    private List<HighLightBean> list_title;

    public String getHit_content() {
        return hit_content;
    }

    public List<HighLightBean> getList_title() {
        return list_title;
    }

    public void setHit_content(String hit_content) {
        this.hit_content = hit_content;
    }

    public void setList_title(List<HighLightBean> list_title) {
        this.list_title = list_title;
    }
}
