/*
 * Loads the articles of one recommendation by its recommend_id, decoded as a LocalRecommendBean.
 */
package cn.torvavel.news.biz.core.task;

import cn.torvavel.news.biz.core.data.news.LocalRecommendBean;
import cn.torvavel.news.biz.core.network.compatible.GetRequest2;

import com.selrovel.core.load.LoadCallback;

public class LocalRecommendArticleListTask extends GetRequest2<LocalRecommendBean> {

    public LocalRecommendArticleListTask(LoadCallback<LocalRecommendBean> cb) {
        super(cb);
    }

    @Override
    public void onSetupParams(Object... params) {
        // Requires at least one argument, which is sent as recommend_id even if it is null.
        put("recommend_id", params[0]);
    }

    @Override
    public String getApi() {
        return "/api/channel_recommend/article_list";
    }
}
