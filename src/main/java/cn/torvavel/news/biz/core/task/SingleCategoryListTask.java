package cn.torvavel.news.biz.core.task;

public class SingleCategoryListTask implements java.io.Serializable {
}
