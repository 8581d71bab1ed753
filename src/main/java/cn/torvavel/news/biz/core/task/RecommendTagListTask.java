package cn.torvavel.news.biz.core.task;

public class RecommendTagListTask implements java.io.Serializable {
}
