package cn.torvavel.news.biz.core.data.news;

public class OfficalListBean implements java.io.Serializable {
}
