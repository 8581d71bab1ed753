/*
 * Response with one flag reporting whether the paper article ends up collected; it is false until
 * set.
 */
package com.selrovel.zjxw.detail.request.bean;

/**
 * desc   : 报纸文章收藏(取消收藏)响应bean
 */
public class PaperCollectResponse {

    private boolean is_collected;

    public boolean isIs_collected() {
        return is_collected;
    }

    public void setIs_collected(boolean is_collected) {
        this.is_collected = is_collected;
    }
}
