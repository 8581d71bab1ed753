package cn.torvavel.news.biz.core.model;

public class ColumnResponse implements java.io.Serializable {
}
