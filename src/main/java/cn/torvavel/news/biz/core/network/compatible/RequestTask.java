/*
 * An empty Serializable class with no fields or methods of its own.
 */
package cn.torvavel.news.biz.core.network.compatible;

public class RequestTask implements java.io.Serializable {
}
