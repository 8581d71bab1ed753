/*
 * Requests channel recommendations, decoded as FloatWindowResponse, filtered by type and
 * optionally by channel.
 */
package cn.torvavel.news.biz.core.task;

import cn.torvavel.news.biz.core.data.news.FloatWindowResponse;
import cn.torvavel.news.biz.core.network.compatible.GetRequest2;

import com.selrovel.core.load.LoadCallback;

public class ChannelRecommendListTask extends GetRequest2<FloatWindowResponse> {

    public ChannelRecommendListTask(LoadCallback<FloatWindowResponse> cb) {
        super(cb);
    }

    @Override
    public void onSetupParams(Object... params) {
        // type is sent whenever a first argument exists, even a null one, while channel_id needs a
        // non-null second argument. For example, ("1", null) sends only type.
        if (params != null && params.length > 0) {
            put("type", params[0]);
        }
        if (params != null && params.length > 1 && params[1] != null) {
            put("channel_id", params[1]);
        }
    }

    @Override
    public String getApi() {
        return "/api/channel_recommend/recommend_list";
    }
}
