/*
 * Mutable holder for one discovery response: a page of articles, a has_more flag, a joined_history
 * flag, notice focus items, proposal items and sign-in data. DiscoveryListRequest is typed to
 * produce it, and the two header holders read only its proposal list. Getters hand back the stored
 * lists themselves, and nothing here fills in defaults, so any list may be null.
 */
package com.selrovel.daily.find.bean;

import cn.torvavel.news.biz.core.model.ArticleBean;
import cn.torvavel.news.biz.core.model.FocusBean;

import java.util.List;

public class DataFindList {
    private List<ArticleBean> article_list;
    private boolean has_more;
    private boolean joined_history;
    private List<FocusBean> notice_list;
    /**
     * Both header holders treat a null or empty proposal list as nothing to show.
     */
    private List<FeaturedBean> proposal_list;
    private SignInBean sign_in;

    public List<ArticleBean> getArticle_list() {
        return article_list;
    }

    public List<FocusBean> getNotice_list() {
        return notice_list;
    }

    public List<FeaturedBean> getProposal_list() {
        return proposal_list;
    }

    public SignInBean getSign_in() {
        return sign_in;
    }

    public boolean isHas_more() {
        return has_more;
    }

    public boolean isJoined_history() {
        return joined_history;
    }

    public void setArticle_list(List<ArticleBean> article_list) {
        this.article_list = article_list;
    }

    public void setHas_more(boolean has_more) {
        this.has_more = has_more;
    }

    public void setJoined_history(boolean joined_history) {
        this.joined_history = joined_history;
    }

    public void setNotice_list(List<FocusBean> notice_list) {
        this.notice_list = notice_list;
    }

    public void setProposal_list(List<FeaturedBean> proposal_list) {
        this.proposal_list = proposal_list;
    }

    public void setSign_in(SignInBean sign_in) {
        this.sign_in = sign_in;
    }
}
