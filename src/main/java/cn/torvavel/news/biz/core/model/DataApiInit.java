/*
 * Holds the account and session returned together; hasSession decides whether the session is
 * usable, and the plain accessors store and return both references unchanged.
 */
package cn.torvavel.news.biz.core.model;

import android.text.TextUtils;

import com.selrovel.core.domain.AccountBean;
import com.selrovel.core.domain.SessionBean;

/**
 * 描    述:接口初始化获取 Session
 */

public class DataApiInit extends BaseData {

    private static final long serialVersionUID = -3019607557372224908L;
    private AccountBean account;
    private SessionBean session;

    public AccountBean getAccount() {
        return account;
    }

    public SessionBean getSession() {
        return session;
    }

    public boolean hasSession(){
        // The null check runs first, so getId is never called on a missing session; an id that
        // TextUtils.isEmpty reports as empty also yields false.
        return session!=null&&!TextUtils.isEmpty(session.getId());
    }

    public void setAccount(AccountBean account) {
        this.account = account;
    }

    public void setSession(SessionBean session) {
        this.session = session;
    }
}
