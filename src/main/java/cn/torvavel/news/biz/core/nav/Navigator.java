/*
 * Declares an empty serializable class with no fields or methods.
 */
package cn.torvavel.news.biz.core.nav;

public class Navigator implements java.io.Serializable {
}
