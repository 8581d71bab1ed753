/*
 * Callback through which robot content rows hand a link to their host.
 */
package cn.torvavel.news.robot.callback;

public interface UrlCallback {
    void openUrl(String url);
}
