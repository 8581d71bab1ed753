package com.selrovel.daily.search.bean;

/**
 * A search response that also records whether its request failed.
 */
public class SearchSailResponse extends SearchResponse {
    private boolean error;

    public boolean isError() {
        return error;
    }

    public void setError(boolean error) {
        this.error = error;
    }
}
