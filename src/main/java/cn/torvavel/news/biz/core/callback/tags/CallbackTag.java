package cn.torvavel.news.biz.core.callback.tags;

/**
 * 标记接口
 */
public interface CallbackTag {
}
