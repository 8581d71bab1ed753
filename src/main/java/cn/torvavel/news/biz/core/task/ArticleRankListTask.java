/*
 * Requests the article rank list, decoded as DraftHotTopNewsBean, and reports to a LoadCallback
 * rather than a ResultCallback. It sends no parameters, so any arguments are ignored.
 */
package cn.torvavel.news.biz.core.task;

import cn.torvavel.news.biz.core.data.news.DraftHotTopNewsBean;
import cn.torvavel.news.biz.core.network.compatible.GetRequest2;

import com.selrovel.core.load.LoadCallback;

public class ArticleRankListTask extends GetRequest2<DraftHotTopNewsBean> {

    public ArticleRankListTask(LoadCallback<DraftHotTopNewsBean> cb) {
        super(cb);
    }

    @Override
    public void onSetupParams(Object... params) {

    }

    @Override
    public String getApi() {
        return "/api/article/rank_list";
    }
}
