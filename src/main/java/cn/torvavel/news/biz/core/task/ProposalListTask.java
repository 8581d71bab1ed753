/*
 * Fetches the list of personal recommendation words by GET and returns a DataProposalList.
 */
package cn.torvavel.news.biz.core.task;

import cn.torvavel.news.biz.core.data.news.DataProposalList;
import cn.torvavel.news.biz.core.network.compatible.GetRequest2;

import lib.core.api.callback.ResultCallback;

/**
 * 个性推荐词列表
 */
public class ProposalListTask extends GetRequest2<DataProposalList> {

    public ProposalListTask(ResultCallback<DataProposalList> callback) {
        super(callback);
    }

    /**
     * This request takes no parameters; arguments passed in are ignored.
     */
    @Override
    public void onSetupParams(Object... params) {
    }

    @Override
    public String getApi() {
        return "/api/proposal_word/list";
    }
}
