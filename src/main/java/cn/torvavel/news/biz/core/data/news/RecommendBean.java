package cn.torvavel.news.biz.core.data.news;

public class RecommendBean implements java.io.Serializable {
}
