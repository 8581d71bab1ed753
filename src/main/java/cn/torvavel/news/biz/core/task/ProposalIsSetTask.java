/*
 * Asks by GET whether personal recommendation words have been set and returns a DataProposalIsSet.
 */
package cn.torvavel.news.biz.core.task;

import cn.torvavel.news.biz.core.data.news.DataProposalIsSet;
import cn.torvavel.news.biz.core.network.compatible.GetRequest2;

import lib.core.api.callback.ResultCallback;

/**
 * 是否已设置个性推荐词
 */
public class ProposalIsSetTask extends GetRequest2<DataProposalIsSet> {

    public ProposalIsSetTask(ResultCallback<DataProposalIsSet> callback) {
        super(callback);
    }

    /**
     * No parameters are sent, and any arguments are ignored.
     */
    @Override
    public void onSetupParams(Object... params) {
    }

    @Override
    public String getApi() {
        return "/api/proposal_word/is_set";
    }
}
