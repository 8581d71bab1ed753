/*
 * Reads and sets a checked state; it has the same shape as EnableCallback.
 */
package cn.torvavel.news.biz.core.callback;

/**
 * 回调接口类，多用于点击某个视图对另一个视图的显示隐藏等属性进行设置
 */
public interface SwitchCallback {
    boolean isChecked();

    void setChecked(boolean selected);
}
