package cn.torvavel.news.biz.core.data.news;

/**
 * 加载更多评论  bean
 */
public class DetailLoadMoreBean {
}
