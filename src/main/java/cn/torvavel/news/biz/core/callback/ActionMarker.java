package cn.torvavel.news.biz.core.callback;

/**
 * 标记接口
 */
public interface ActionMarker {
}
