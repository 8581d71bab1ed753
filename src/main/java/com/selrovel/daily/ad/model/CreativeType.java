/*
 * Holds the creative layout tags as public string constants, so callers can refer to these names
 * instead of repeating the literal strings.
 */
package com.selrovel.daily.ad.model;

/**
 * 广告创意类型
 */
public final class CreativeType {
    public static final String TEXT = "Title";
    public static final String BIG_IMG_TEXT = "BigImgAndTitle";
    public static final String FOCUS_IMG = "FocusImg";
    public static final String IMG_TEXT = "ImgAndTitle";
    public static final String THREE_IMG_TEXT = "ThreeImgAndTitle";
    public static final String VIDEO = "Video";
    public static final String OPEN_SCREEN = "OpenScreen";
}
