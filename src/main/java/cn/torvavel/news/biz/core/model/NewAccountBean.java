/*
 * Serializable wrapper holding one account reference, null until set; its accessors pass the same
 * reference through without copying.
 */
package cn.torvavel.news.biz.core.model;

import com.selrovel.core.domain.AccountBean;

import java.io.Serializable;

public class NewAccountBean implements Serializable {

    private static final long serialVersionUID = 9197257698964195930L;
    /**
     * This is com.selrovel.core.domain.AccountBean, not the AccountBean nested in MultiAccountBean.
     */
    private AccountBean account;

    public AccountBean getAccount() {
        return account;
    }

    public void setAccount(AccountBean account) {
        this.account = account;
    }
}
