package cn.torvavel.news.biz.core.task;

public class BulletClickTask implements java.io.Serializable {
}
