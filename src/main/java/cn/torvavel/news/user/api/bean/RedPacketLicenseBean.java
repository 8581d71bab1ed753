/*
 * BaseData subclass carrying one string, the red-packet rule text, through a plain getter and
 * setter.
 */
package cn.torvavel.news.user.api.bean;

import cn.torvavel.news.biz.core.model.BaseData;

public class RedPacketLicenseBean extends BaseData {
    private String red_packet_rule;

    public String getRed_packet_rule() {
        return red_packet_rule;
    }

    public void setRed_packet_rule(String red_packet_rule) {
        this.red_packet_rule = red_packet_rule;
    }
}
