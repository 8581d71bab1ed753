package cn.torvavel.news.biz.core.data;

public class ArticleWrapperBean implements java.io.Serializable {
}
