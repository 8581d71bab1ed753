package cn.torvavel.news.biz.core.utils;

public class ContextUtils implements java.io.Serializable {
}
