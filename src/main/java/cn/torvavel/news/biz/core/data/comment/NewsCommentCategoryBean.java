package cn.torvavel.news.biz.core.data.comment;

public class NewsCommentCategoryBean implements java.io.Serializable {
}
