package com.selrovel.daily.search.bean;

/**
 * Search parameters handed to the search request; the request sends search_type, sort_by,
 * keyword, from (the offset), size (the page size), channel_id, begin_date and end_date.
 */
public class SearchRequest {
    public int searchType;
    public String sortBy;
    public String keyword;
    public String channelId;
    public String beginDate;
    public String endDate;
    public String channelName;
    public int contentType;
    public String filter;
    public int requestType;
    public int offset;
    public int pageNum;
    public int pageSize;
    public Long timeStamp;
}
