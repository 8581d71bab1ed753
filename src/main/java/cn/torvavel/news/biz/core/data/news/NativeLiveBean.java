package cn.torvavel.news.biz.core.data.news;

public class NativeLiveBean implements java.io.Serializable {
}
