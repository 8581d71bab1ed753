package cn.torvavel.news.biz.core.network;

public class RequestInterceptor implements java.io.Serializable {
}
