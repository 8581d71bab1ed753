package cn.torvavel.news.biz.core.task;

public class ColumnNewChoiceListTask implements java.io.Serializable {
}
