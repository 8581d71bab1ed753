/*
 * Serializable holder with public fields for a channel id, a channel name and a list of
 * DataRedShipListBean.ClassListBean, all set directly.
 */
package cn.torvavel.news.biz.core.data.news;

import cn.torvavel.news.biz.core.data.DataRedShipListBean;

import java.io.Serializable;
import java.util.List;

public class SeriableListBean implements Serializable {
    public String channelId;
    public String channelName;
    public List<DataRedShipListBean.ClassListBean> classListBeans;
}
