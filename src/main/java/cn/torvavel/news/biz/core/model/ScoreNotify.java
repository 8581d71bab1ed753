package cn.torvavel.news.biz.core.model;

public class ScoreNotify implements java.io.Serializable {
}
