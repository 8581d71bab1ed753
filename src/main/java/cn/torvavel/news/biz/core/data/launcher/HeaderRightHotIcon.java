/*
 * Icon data with black and white image URLs and a link; hot_switch starts true.
 */
package cn.torvavel.news.biz.core.data.launcher;

public class HeaderRightHotIcon {
    public String  img_black_url;
    public String  img_white_url;
    public boolean hot_switch = true;
    public String  link;
}
