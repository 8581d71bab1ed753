/*
 * Reports a news share by posting the article id and url_scheme as a form, parsing the reply into
 * BaseData for the callback.
 */
package cn.torvavel.news.biz.core.account;

import cn.torvavel.news.biz.core.model.BaseData;
import cn.torvavel.news.biz.core.network.compatible.PostFormRequest;

import com.selrovel.core.load.LoadCallback;

/**
 * 分享新闻接口
 */
public class ShareNewsRequest extends PostFormRequest<BaseData> {


    public ShareNewsRequest(LoadCallback<BaseData> callback) {
        super(callback);
    }

    @Override
    public void onSetupParams(Object... params) {
        // Order matters: article id first, url_scheme second.
        put("article_id", params[0]);
        put("url_scheme", params[1]);
    }

    @Override
    public String getApi() {
        return "/api/favorite/share_news";
    }
}
