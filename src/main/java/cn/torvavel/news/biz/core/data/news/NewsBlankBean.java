/*
 * Empty type with no fields or methods, so its instances differ only by identity.
 */
package cn.torvavel.news.biz.core.data.news;

public class NewsBlankBean {
}
