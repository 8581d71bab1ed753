package cn.torvavel.news.biz.core.model;

public class ReturnBean implements java.io.Serializable {
}
