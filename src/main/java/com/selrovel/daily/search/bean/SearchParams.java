package com.selrovel.daily.search.bean;

/**
 * The result fragments' search parameters: sort order, list type and date range on top of the
 * keyword and channel.
 */
public class SearchParams extends SearchRequest {
    public int sort;
    public String startDate;
}
