/*
 * Header settings: a background image, a hot-word list, a server version marker, a font URL, the
 * navigation font color and two style flags.
 */
package cn.torvavel.news.biz.core.data.launcher;

import android.graphics.Color;

import java.util.List;

public class HeaderResource {
    public String    headerBackgroundUrl;
    public List<HotWordListBean>  hot_word_list;
    public long      serviceVersion;  //服务端当前的版本标记
    public String    zhe_font_url;
    /**
     * Defaults to Color.WHITE, the opaque-white ARGB int, when no other value is assigned.
     */
    public int       nav_font_color = Color.WHITE;
    //头部导航是否是黑色白字的标示。
    public boolean   isWhiteBalckStyle                 = false;
    public boolean   isBlackWhiteListStyle             = false;

}
