/*
 * Saves the chosen recommendation words as a form POST and expects no data back.
 */
package cn.torvavel.news.biz.core.task;

import cn.torvavel.news.biz.core.network.compatible.PostFormRequest;

import lib.core.api.callback.ResultCallback;

/**
 * 保存个性推荐词: ids (comma-joined)
 */
public class ProposalSaveTask extends PostFormRequest<Void> {

    public ProposalSaveTask(ResultCallback<Void> callback) {
        super(callback);
    }

    @Override
    public void onSetupParams(Object... params) {
        // The ids value is required and sent as given. Nothing here joins, trims or checks it.
        put("ids", params[0]);
    }

    @Override
    public String getApi() {
        return "/api/proposal_word/save";
    }
}
