package cn.torvavel.news.biz.core.network.compatible;

/**
 * Declares an empty serializable class with no fields or methods.
 */
public class ApiTask implements java.io.Serializable {
}
