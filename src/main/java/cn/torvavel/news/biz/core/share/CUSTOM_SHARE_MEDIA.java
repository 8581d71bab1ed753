package cn.torvavel.news.biz.core.share;

/**
 * Extra share actions beyond the platform targets, passed to OnShareItemClickListener.onItemClick.
 */
public enum CUSTOM_SHARE_MEDIA {
    /**
     * 保存视频
     */
    SAVE_VIDEO,
    /**
     * 举报
     */
    REPORT,
    /**
     * 收藏
     */
    FAVORITE,
    /**
     * 复制连接相关
     */
    COPY_LINK,
    /**
     * 帮助与反馈
     */
    HELP_FEEDBACK,
    /**
     * 字体相关
     */
    TEXT_SIZE,
    /**
     * 删除相关
     */
    DELETE,
    /**
     * 清屏相关
     */
    CLEAR_SCREEN,
    /**
     * 截屏
     */
    SCREEN_SHOT;
}
