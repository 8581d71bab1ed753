package cn.torvavel.news.biz.core.model;

public class AccessTokenBean implements java.io.Serializable {
}
