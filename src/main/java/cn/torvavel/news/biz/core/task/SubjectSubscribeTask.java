/*
 * Posts a uri_scheme to subscribe to a subject, reporting to a ResultCallback with no data.
 */
package cn.torvavel.news.biz.core.task;

import cn.torvavel.news.biz.core.network.compatible.PostFormRequest;

import lib.core.api.callback.ResultCallback;

public class SubjectSubscribeTask extends PostFormRequest<Void> {

    public SubjectSubscribeTask(ResultCallback<Void> callback) {
        super(callback);
    }

    @Override
    public void onSetupParams(Object... params) {
        // Without a non-null first argument, no uri_scheme is added to the post.
        if (params != null && params.length > 0 && params[0] != null)
            put("uri_scheme", params[0]);
    }

    @Override
    public String getApi() {
        return "/api/favorite/subject_subscribe";
    }
}
