package cn.torvavel.news.biz.core.model;

public class FocusBean implements java.io.Serializable {
}
