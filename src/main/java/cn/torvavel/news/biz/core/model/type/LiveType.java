/*
 * Int codes for a live item's type: image-text (0) or video (1).
 */
package cn.torvavel.news.biz.core.model.type;

public final class LiveType {
    /**
     * 图文
     */
    public static final int IMAGE_TEXT = 0;
    /**
     * 视频
     */
    public static final int VIDEO = 1;
}
