package cn.torvavel.news.biz.core.data.news;

public class OfficalDetailBean implements java.io.Serializable {
}
