package cn.torvavel.news.biz.core.task;

public class UploadImeiTask implements java.io.Serializable {
}
