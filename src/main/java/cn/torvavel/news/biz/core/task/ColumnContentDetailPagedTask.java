package cn.torvavel.news.biz.core.task;

public class ColumnContentDetailPagedTask implements java.io.Serializable {
}
