package cn.torvavel.news.biz.core.model.type;

/**
 * 直播状态
 */
public final class LiveState {
    /**
     * 回看
     */
    public static final int PLAYBACK = 0;
    /**
     * 直播中
     */
    public static final int DOING = 1;
    /**
     * 预告
     */
    public static final int PREVIEW = 2;
}
