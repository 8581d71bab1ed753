package cn.torvavel.news.biz.core.model;

public class FavoriteResponse implements java.io.Serializable {
}
