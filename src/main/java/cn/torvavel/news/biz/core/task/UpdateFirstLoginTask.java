package cn.torvavel.news.biz.core.task;

public class UpdateFirstLoginTask implements java.io.Serializable {
}
