package com.selrovel.daily.search.bean;

/**
 * The result fragments' search parameters: the keyword, channel, sort order and date range of
 * SearchRequest.
 */
public class SearchParams extends SearchRequest {
}
