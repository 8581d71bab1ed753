/*
 * Declares no fields or methods, so its instances carry no data beyond being Serializable.
 */
package cn.torvavel.news.biz.core.data;

public class ResponseBean implements java.io.Serializable {
}
