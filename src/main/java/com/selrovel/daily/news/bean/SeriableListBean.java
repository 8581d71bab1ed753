/*
 * Serializable holder pairing a channel id and name with a list of
 * DataRedShipListBean.ClassListBean entries.
 */
package com.selrovel.daily.news.bean;

import com.selrovel.daily.list.bean.DataRedShipListBean;

import java.io.Serializable;
import java.util.List;

public class SeriableListBean implements Serializable {
    public String channelId;
    public String channelName;
    public List<DataRedShipListBean.ClassListBean> classListBeans;
}
