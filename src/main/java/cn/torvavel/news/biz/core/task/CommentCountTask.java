package cn.torvavel.news.biz.core.task;

public class CommentCountTask implements java.io.Serializable {
}
