package cn.torvavel.news.biz.core.data.news;

public class IndexWindowBean implements java.io.Serializable {
}
