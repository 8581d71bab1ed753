/*
 * Holds one list of ProposalWordBean entries; the field is null until setProposal_word_list stores
 * a list.
 */
package cn.torvavel.news.biz.core.data.news;

import java.util.List;

public class DataProposalList {

    private List<ProposalWordBean> proposal_word_list;

    public List<ProposalWordBean> getProposal_word_list() {
        return proposal_word_list;
    }

    public void setProposal_word_list(List<ProposalWordBean> proposal_word_list) {
        this.proposal_word_list = proposal_word_list;
    }
}
