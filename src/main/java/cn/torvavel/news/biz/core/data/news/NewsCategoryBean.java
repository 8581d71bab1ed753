package cn.torvavel.news.biz.core.data.news;

public class NewsCategoryBean implements java.io.Serializable {
}
