/*
 * Source-only int constants for a live stream's state: 0 not started, 1 in progress, 2 finished.
 */
package cn.torvavel.news.biz.core.model.type;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface StreamStatus {
    /**
     * 直播尚未开始
     */
    int STREAM_NOT_START = 0;
    /**
     * 直播正在进行中
     */
    int STREAM_DOING = 1;
    /**
     * 直播已结束
     */
    int STREAM_FINISHED = 2;
}
