package cn.torvavel.news.biz.core.task;

public class OfficerInfoTask implements java.io.Serializable {
}
