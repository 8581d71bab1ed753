/*
 * Declares an empty marker interface with no methods, which types can implement to be handled as
 * one type.
 */
package cn.torvavel.news.biz.core.model;

public interface ResponseData {
}
