/*
 * Holds label_list, the label strings that loadLabels passes on to showLabels.
 */
package cn.torvavel.news.user.press;

import cn.torvavel.news.biz.core.network.UnusedMarker;

import java.util.List;

public class UserPressLabelResponse implements UnusedMarker {
    public List<String> label_list;
}
