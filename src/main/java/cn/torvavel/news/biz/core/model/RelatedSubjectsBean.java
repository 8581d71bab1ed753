package cn.torvavel.news.biz.core.model;

public class RelatedSubjectsBean implements java.io.Serializable {
}
