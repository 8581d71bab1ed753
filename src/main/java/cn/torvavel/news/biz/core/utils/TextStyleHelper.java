/*
 * Declares no members; it is only a serializable type with a default constructor.
 */
package cn.torvavel.news.biz.core.utils;

public class TextStyleHelper implements java.io.Serializable {
}
