/*
 * An empty Serializable class that declares no fields, constructors or methods.
 */
package cn.torvavel.news.biz.core.network.compatible;

public class SailData implements java.io.Serializable {
}
