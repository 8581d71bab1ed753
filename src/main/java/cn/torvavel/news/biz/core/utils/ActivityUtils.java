package cn.torvavel.news.biz.core.utils;

public class ActivityUtils implements java.io.Serializable {
}
