package cn.torvavel.news.biz.core.data.news;

public class ArticleDetailBean implements java.io.Serializable {
}
