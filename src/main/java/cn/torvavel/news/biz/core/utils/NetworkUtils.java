package cn.torvavel.news.biz.core.utils;

public class NetworkUtils implements java.io.Serializable {
}
