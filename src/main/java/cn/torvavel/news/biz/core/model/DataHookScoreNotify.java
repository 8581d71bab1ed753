/*
 * Serializable wrapper around one ScoreNotify in score_notify, which stays null until set; its
 * accessors store and return the same reference.
 */
package cn.torvavel.news.biz.core.model;

import java.io.Serializable;

public class DataHookScoreNotify implements Serializable {

    private static final long serialVersionUID = -4130563089118684169L;
    private ScoreNotify score_notify;

    public ScoreNotify getScore_notify() {
        return score_notify;
    }

    public void setScore_notify(ScoreNotify score_notify) {
        this.score_notify = score_notify;
    }
}
