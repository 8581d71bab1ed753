/*
 * BaseData payload with an invite activity URL and a score notification; the nested notification
 * is a public-field serializable record of a popup flag, a task string, and balance and obtained
 * ints.
 */
package cn.torvavel.news.biz.core.model;

public class InputInviteScoreResponse extends BaseData {

    private String invite_activity_url;
    private InputInviteScoreNotify score_notify;

    public String getInvite_activity_url() {
        return invite_activity_url;
    }

    public InputInviteScoreNotify getScore_notify() {
        return score_notify;
    }

    public void setInvite_activity_url(String invite_activity_url) {
        this.invite_activity_url = invite_activity_url;
    }

    public void setScore_notify(InputInviteScoreNotify score_notify) {
        this.score_notify = score_notify;
    }

    /**
     * Declares no serialVersionUID of its own; popup starts false and the ints start at 0 until
     * they are assigned.
     */
    public static class InputInviteScoreNotify implements java.io.Serializable {
        public boolean popup;
        public String task;
        public int balance;
        public int obtained;
    }
}
