/*
 * Plain holder of four public mutable strings, with no behavior.
 */
package cn.torvavel.news.biz.core.data.push;

/**
 * 接受服务器红包数据对象.
 */
public class RedPacketPush {
    public String pid;
    public String type;
    public String scene_id;
    public String scene_name;
}
