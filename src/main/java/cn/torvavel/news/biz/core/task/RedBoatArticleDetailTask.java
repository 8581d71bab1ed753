package cn.torvavel.news.biz.core.task;

public class RedBoatArticleDetailTask implements java.io.Serializable {
}
