/*
 * Form POST to /api/account/update_recommend_switch that sends the recommendation switch value,
 * with a Void result type.
 */
package cn.torvavel.news.user.request;

import cn.torvavel.news.biz.core.network.compatible.PostFormRequest;
import lib.core.api.callback.ResultCallback;

public class UpdateRecommendSwitchRequest extends PostFormRequest<Void> {

    public UpdateRecommendSwitchRequest(ResultCallback<Void> resultCallback) {
        super(resultCallback);
    }

    @Override
    public void onSetupParams(Object... params) {

        // Unlike the profile updates, the key is recommend_switch rather than field_value, and an
        // empty call throws ArrayIndexOutOfBoundsException.
        put("recommend_switch", params[0]);
    }

    @Override
    public String getApi() {
        return "/api/account/update_recommend_switch";
    }
}
