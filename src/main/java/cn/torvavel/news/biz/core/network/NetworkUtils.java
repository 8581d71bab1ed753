package cn.torvavel.news.biz.core.network;

/**
 * Declares an empty serializable class with no fields or methods.
 */
public class NetworkUtils implements java.io.Serializable {
}
