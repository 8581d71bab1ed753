/*
 * Holds the score-detail response: a summary with the total and the earned score, plus the rows
 * listed on the score screen.
 */
package cn.torvavel.news.user.score;

import java.util.List;

public class ScoreResponse {
    public int code;
    public DataBean data;

    public static class DataBean {
        public ScoreDetailBean score_detail;
        public List<ScoreListBean> score_list;

        public static class ScoreDetailBean {
            public int total_score;
            public HaveScoreBean have_score;

            public static class HaveScoreBean {
                public String name;
                public int score;
            }
        }

        /**
         * One row of the list. Its schema decides where a tap leads in ScoreFragment, and the
         * earned-score row built there sets only name, score and total_score.
         */
        public static class ScoreListBean {
            public String name;
            public int score;
            public int total_score;
            public int forward_code;
            public String schema;
        }

        /**
         * Adds no fields to ScoreListBean.
         */
        public static class EmptyScoreListBean extends ScoreListBean {

        }
    }
}
