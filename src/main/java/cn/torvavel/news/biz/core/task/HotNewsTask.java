package cn.torvavel.news.biz.core.task;

public class HotNewsTask implements java.io.Serializable {
}
