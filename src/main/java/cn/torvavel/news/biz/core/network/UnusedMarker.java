/*
 * Declares an empty interface with no methods, so implementers gain no behaviour.
 */
package cn.torvavel.news.biz.core.network;

public interface UnusedMarker {
}
