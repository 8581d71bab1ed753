package cn.torvavel.news.biz.core.utils;

public class LimitQueue implements java.io.Serializable {
}
