/*
 * Holds the list of ChannelBean entries in the single field nav.
 */
package cn.torvavel.news.biz.core.data.launcher;

import com.selrovel.daily.db.bean.ChannelBean;

import java.util.List;

public class MiddleTabResponse {

    public List<ChannelBean> nav;
}
