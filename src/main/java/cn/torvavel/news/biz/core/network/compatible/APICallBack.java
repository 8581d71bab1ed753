package cn.torvavel.news.biz.core.network.compatible;

/**
 * Declares an empty serializable class with no fields or methods.
 */
public class APICallBack implements java.io.Serializable {
}
