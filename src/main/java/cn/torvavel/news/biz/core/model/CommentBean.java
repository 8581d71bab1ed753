package cn.torvavel.news.biz.core.model;

public class CommentBean implements java.io.Serializable {
}
