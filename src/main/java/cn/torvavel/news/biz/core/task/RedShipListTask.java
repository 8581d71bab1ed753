package cn.torvavel.news.biz.core.task;

public class RedShipListTask implements java.io.Serializable {
}
