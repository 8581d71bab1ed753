package cn.torvavel.news.biz.core.bean;

import java.io.Serializable;

/**
 * Marks a bean the server's JSON is read into.
 */
public interface BaseBean extends Serializable {
}
