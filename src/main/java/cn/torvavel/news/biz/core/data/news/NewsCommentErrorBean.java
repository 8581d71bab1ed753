/*
 * Declares an empty type with no members of its own.
 */
package cn.torvavel.news.biz.core.data.news;

public class NewsCommentErrorBean {}
