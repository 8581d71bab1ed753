package cn.torvavel.news.biz.core.task;

public class CommentLoadTask implements java.io.Serializable {
}
