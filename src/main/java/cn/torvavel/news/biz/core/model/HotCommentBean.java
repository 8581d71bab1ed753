/*
 * Subclass of CommentBean that adds no fields or behaviour of its own.
 */
package cn.torvavel.news.biz.core.model;

public class HotCommentBean extends CommentBean {
}
