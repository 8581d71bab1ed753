/*
 * Response shape with a status code, a message and a data object whose own field is a url.
 */
package cn.torvavel.news.user.base;

import cn.torvavel.news.biz.core.model.BaseData;

public class ScoreShopResponse {
    public int code;
    public String message;
    public DataBean data;

    public static class DataBean extends BaseData {
        public String url;
    }

}
