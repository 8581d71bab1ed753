/*
 * Holds recommended words; each entry has an id, text, a type and a selected flag.
 */
package cn.torvavel.news.user.recommend;

import java.util.List;

public class RecommendResponse {

    public static class DataBean {
        public List<ProposalWordListBean> proposal_word_list;

        public static class ProposalWordListBean {
            public int id;
            public String content;
            public int type;
            public boolean selected;
        }
    }
}
