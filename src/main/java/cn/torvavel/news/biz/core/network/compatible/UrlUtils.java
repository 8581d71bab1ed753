package cn.torvavel.news.biz.core.network.compatible;

public class UrlUtils implements java.io.Serializable {
}
