package cn.torvavel.news.biz.core.network.compatible;

/**
 * Declares an empty serializable class with no fields or methods.
 */
public class CompatCallback implements java.io.Serializable {
}
