package cn.torvavel.news.biz.core.task;

public class ColumnSubscribeTask implements java.io.Serializable {
}
