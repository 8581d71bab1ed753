/*
 * Carries a red packet task's scene id, comment tip text, jump link and like-popup type as plain
 * fields whose accessors store and return values unchanged. like_tip_type is a bare int: the
 * values 1 to 3 described below are not enforced, and it reads 0 when never set.
 */
package cn.torvavel.news.biz.core.model;

import java.io.Serializable;

public class RedPacketTaskBean implements Serializable {

    /**
     * 红包scndId
     */
    private String red_packet_scene_id;
    private String tip;//评论红包提示
    private String jump_url;//跳转链接
    /**
     * 点赞弹框
     * 1、红包未享受(点击后勿动,每次加载查询接口查询)
     * 2、红包已享受(仅弹一次,设置弹过的标识位)
     * 3、红包处于未知状态(文案以服务器为准,红包scndId)
     */
    private int like_tip_type;

    public String getRed_packet_scene_id() {
        return red_packet_scene_id;
    }

    public String getTip() {
        return tip;
    }

    public String getJump_url() {
        return jump_url;
    }

    public int getLike_tip_type() {
        return like_tip_type;
    }

    public void setRed_packet_scene_id(String red_packet_scene_id) {
        this.red_packet_scene_id = red_packet_scene_id;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public void setJump_url(String jump_url) {
        this.jump_url = jump_url;
    }

    public void setLike_tip_type(int like_tip_type) {
        this.like_tip_type = like_tip_type;
    }

    /**
     * Fixed version id, so serialized instances still match this class after compatible field
     * changes.
     */
    private static final long serialVersionUID = -5617968841382089021L;
}
