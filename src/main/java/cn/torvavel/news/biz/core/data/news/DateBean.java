package cn.torvavel.news.biz.core.data.news;

public class DateBean implements java.io.Serializable {
}
