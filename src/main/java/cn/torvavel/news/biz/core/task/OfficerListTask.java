package cn.torvavel.news.biz.core.task;

public class OfficerListTask implements java.io.Serializable {
}
