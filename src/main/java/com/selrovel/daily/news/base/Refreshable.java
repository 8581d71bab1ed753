/*
 * Declares one setter, setCanRefresh, through which callers pass a boolean flag to implementers.
 */
package com.selrovel.daily.news.base;

public interface Refreshable {
    void setCanRefresh(boolean isCanRefresh);
}
