/*
 * Source-only int constants that tell a single video stream (0) from multiple streams (1).
 */
package cn.torvavel.news.biz.core.model.type;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface StreamType {
    /**
     * 单路视频
     */
    int SINGLE = 0;
    /**
     * 多路视频
     */
    int MULTIPLE = 1;
}
