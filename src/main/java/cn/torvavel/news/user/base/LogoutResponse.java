/*
 * Only declares the nested session-and-account data class; the outer class has no fields.
 */
package cn.torvavel.news.user.base;

import com.selrovel.core.domain.AccountBean;
import com.selrovel.core.domain.SessionBean;

public class LogoutResponse {

    public static class DataBean {
        public SessionBean session;
        public AccountBean account;
    }
}
