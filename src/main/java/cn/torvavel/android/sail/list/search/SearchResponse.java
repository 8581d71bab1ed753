/*
 * Empty response type that marks a search reply as ResponseData.
 */
package cn.torvavel.android.sail.list.search;

import cn.torvavel.news.biz.core.model.ResponseData;

public class SearchResponse implements ResponseData {
}
