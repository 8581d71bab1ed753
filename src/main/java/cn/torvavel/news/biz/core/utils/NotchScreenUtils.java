package cn.torvavel.news.biz.core.utils;

public class NotchScreenUtils implements java.io.Serializable {
}
