package cn.torvavel.news.biz.core.callback.tags;

/**
 * Marks a screen on which a list item's column name does not open the column.
 */
public interface DisableColumnJump {
}
