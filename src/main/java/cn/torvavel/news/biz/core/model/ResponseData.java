package cn.torvavel.news.biz.core.model;

public class ResponseData implements java.io.Serializable {
}
