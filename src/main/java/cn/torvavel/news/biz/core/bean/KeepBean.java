package cn.torvavel.news.biz.core.bean;

/**
 * Marks a bean that is read from or written to JSON by its field names.
 */
public interface KeepBean {
}
