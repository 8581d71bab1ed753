package cn.torvavel.news.biz.core.model;

import java.io.Serializable;

public class SpecialGroupBean implements Serializable {
    private String group_id;
    private String group_name;
    private boolean clickChannel;

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public boolean isClickChannel() {
        return clickChannel;
    }

    public void setClickChannel(boolean clickChannel) {
        this.clickChannel = clickChannel;
    }
}
