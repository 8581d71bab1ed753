/*
 * Wraps a LinkedList of HotWordBean entries; the list stays null until assigned.
 */
package com.selrovel.daily.search.bean;

import cn.torvavel.news.biz.core.network.UnusedMarker;

import java.util.LinkedList;

public class HotWordResponse implements UnusedMarker {
    public LinkedList<HotWordBean> hot_word_list;
}
