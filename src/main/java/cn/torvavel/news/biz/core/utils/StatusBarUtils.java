package cn.torvavel.news.biz.core.utils;

public class StatusBarUtils implements java.io.Serializable {
}
