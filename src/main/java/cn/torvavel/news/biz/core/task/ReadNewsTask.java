/*
 * Reports an article read to the anti-cheating read endpoint, with no data returned.
 */
package cn.torvavel.news.biz.core.task;

import cn.torvavel.news.biz.core.network.compatible.GetRequest2;

import com.selrovel.core.load.LoadCallback;

public class ReadNewsTask extends GetRequest2<Void> {

    public ReadNewsTask(LoadCallback<Void> cb) {
        super(cb);
    }

    @Override
    public void onSetupParams(Object... params) {
        // Requires at least one argument, which is sent as article_id.
        put("article_id", params[0]);
    }

    @Override
    public String getApi() {
        return "/api/anti_cheating/read_news";
    }
}
