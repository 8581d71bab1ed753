/*
 * An empty Serializable class; its instances hold no state and define no behaviour.
 */
package cn.torvavel.news.biz.core.network.compatible;

public class SailCallback implements java.io.Serializable {
}
