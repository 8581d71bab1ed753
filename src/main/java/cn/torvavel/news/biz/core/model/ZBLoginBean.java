/*
 * Carries a login result: account and session objects, a login-day count and a score notification,
 * each stored and returned unchanged through plain accessors. It extends BaseData and is tagged
 * with SkipScoreInterface, an empty marker interface, so code can detect it with instanceof.
 */
package cn.torvavel.news.biz.core.model;

public class ZBLoginBean extends BaseData implements SkipScoreInterface {
    private static final long serialVersionUID = 8171155815845736951L;
    /**
     * The account and session types are written with full package names instead of imports.
     */
    private com.selrovel.core.domain.AccountBean account;
    private com.selrovel.core.domain.SessionBean session;
    /**
     * A plain int that reads 0 when never set.
     */
    private int login_days;//登录天数
    private ScoreNotify score_notify;

    public com.selrovel.core.domain.AccountBean getAccount() {
        return account;
    }

    public void setAccount(com.selrovel.core.domain.AccountBean account) {
        this.account = account;
    }

    public com.selrovel.core.domain.SessionBean getSession() {
        return session;
    }

    public void setSession(com.selrovel.core.domain.SessionBean session) {
        this.session = session;
    }

    public int getLogin_days() {
        return login_days;
    }

    public void setLogin_days(int login_days) {
        this.login_days = login_days;
    }

    public ScoreNotify getScore_notify() {
        return score_notify;
    }

    public void setScore_notify(ScoreNotify score_notify) {
        this.score_notify = score_notify;
    }
}
