/*
 * Describes one message-center entry with an id, an int type, an ordering number, a creation
 * timestamp and the MesageCenterContent it carries, all set through plain setters.
 */
package com.miredor.model;

public class MessageCenterInfo  {

    /**
     * Id
     */
    long id;

    /**
     * 类型
     */
    int type;

    /**
     * 排序号
     */
    long order_number;

    /**
     * 创建时间戳
     */
    long created_at;

    /**
     * 消息中心内容
     */
    MesageCenterContent message_center_content;

    /**
     * The four type constants run from 1 to 4, so an object whose type was never set holds 0,
     * which matches none of them; the class itself never checks type against these values.
     */
    public static final int TYPE_Announcement = 0x01;
    public static final int TYPE_NEWS_SET = 0x02;
    public static final int TYPE_FEEDBACK = 0x03;
    public static final int TYPE_NOTICE = 0x04;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getOrder_number() {
        return order_number;
    }

    public void setOrder_number(long order_number) {
        this.order_number = order_number;
    }

    public long getCreated_at() {
        return created_at;
    }

    public void setCreated_at(long created_at) {
        this.created_at = created_at;
    }

    public MesageCenterContent getMessage_center_content() {
        return message_center_content;
    }

    public void setMessage_center_content(MesageCenterContent message_center_content) {
        this.message_center_content = message_center_content;
    }
}
