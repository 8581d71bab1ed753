package cn.torvavel.news.biz.core.task;

public class FavoriteLikeTask implements java.io.Serializable {
}
