package cn.torvavel.news.biz.core.task;

public class VideoNavListTask implements java.io.Serializable {
}
