/*
 * Serializable wrapper that holds one RedPacketTaskBean in red_packet_task, null until set; its
 * accessors pass the same reference through.
 */
package cn.torvavel.news.biz.core.model;

import java.io.Serializable;

public class DataHookRedPacketTask implements Serializable {

    private static final long serialVersionUID = -7725364782645474041L;
    private RedPacketTaskBean red_packet_task;

    public RedPacketTaskBean getRed_packet_task() {
        return red_packet_task;
    }

    public void setRed_packet_task(RedPacketTaskBean red_packet_task) {
        this.red_packet_task = red_packet_task;
    }
}
