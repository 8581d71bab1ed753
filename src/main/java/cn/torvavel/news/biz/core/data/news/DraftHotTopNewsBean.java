package cn.torvavel.news.biz.core.data.news;

public class DraftHotTopNewsBean implements java.io.Serializable {
}
