package cn.torvavel.news.biz.core.task;

public class RedBoatArticleListTask implements java.io.Serializable {
}
