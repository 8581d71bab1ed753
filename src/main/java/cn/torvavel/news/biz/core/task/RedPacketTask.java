package cn.torvavel.news.biz.core.task;

public class RedPacketTask implements java.io.Serializable {
}
