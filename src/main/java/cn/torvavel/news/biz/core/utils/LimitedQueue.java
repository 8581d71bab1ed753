package cn.torvavel.news.biz.core.utils;

public class LimitedQueue implements java.io.Serializable {
}
