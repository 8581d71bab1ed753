package cn.torvavel.news.biz.core.data.news;

public class SubjectCommentResponse implements java.io.Serializable {
}
