package cn.torvavel.news.biz.core.data.news;

public class DraftDetailBean implements java.io.Serializable {
}
