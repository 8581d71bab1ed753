/*
 * Two callbacks: a bare update notice and an event carrying arbitrary arguments.
 */
package cn.torvavel.news.service.base;

public interface Listener {

    void onUpdate();

    void onEvent(Object... data);
}
