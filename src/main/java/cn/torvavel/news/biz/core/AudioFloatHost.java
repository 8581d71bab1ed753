package cn.torvavel.news.biz.core;

/**
 * A screen over which the floating audio player may be shown.
 */
public interface AudioFloatHost {

    boolean isAudioFloatDisable();
}
