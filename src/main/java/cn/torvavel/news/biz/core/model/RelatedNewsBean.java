package cn.torvavel.news.biz.core.model;

public class RelatedNewsBean implements java.io.Serializable {
}
