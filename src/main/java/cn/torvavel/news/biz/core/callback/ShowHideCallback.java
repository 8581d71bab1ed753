/*
 * Notifies an implementer separately when something is shown and when it is hidden.
 */
package cn.torvavel.news.biz.core.callback;

public interface ShowHideCallback {

    void onShow();

    void onHide();
}
