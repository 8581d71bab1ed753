package cn.torvavel.android.model;

/**
 * Header hot icon settings: a day image, a night image, an on/off switch and a jump link.
 */
public class HeaderRightHotIcon {

    public String img_white_url;//白天
    public String img_black_url;//夜间
    public boolean hot_switch;//开关
    public String link;//跳转link
}
