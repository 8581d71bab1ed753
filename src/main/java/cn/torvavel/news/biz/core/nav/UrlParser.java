package cn.torvavel.news.biz.core.nav;

/**
 * Declares an empty serializable class with no fields or methods.
 */
public class UrlParser implements java.io.Serializable {
}
