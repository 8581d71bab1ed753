/*
 * Reports an index separately when it is scrolled to and when it is selected.
 */
package cn.torvavel.news.biz.core.callback;

public interface PositionCallback {
    void onIndexScrolled(int index);

    void onIndexSelected(int index);
}
