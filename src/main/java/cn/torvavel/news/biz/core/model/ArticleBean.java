package cn.torvavel.news.biz.core.model;

public class ArticleBean implements java.io.Serializable {
}
