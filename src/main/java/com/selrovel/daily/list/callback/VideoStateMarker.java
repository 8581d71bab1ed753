package com.selrovel.daily.list.callback;

/**
 * 标志接口，无成员
 */
public interface VideoStateMarker {
}
