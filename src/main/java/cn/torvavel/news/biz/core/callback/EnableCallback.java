/*
 * Exposes a boolean enabled state that implementers both report and accept.
 */
package cn.torvavel.news.biz.core.callback;

/**
 * 控制能否点击
 */
public interface EnableCallback {

    boolean isEnabled();

    void setEnabled(boolean selected);
}
