package cn.torvavel.news.biz.core.model;

public class SpecialGroupBean implements java.io.Serializable {
}
