package cn.torvavel.news.biz.core.task;

public class ArticleDetailTask2 implements java.io.Serializable {
}
