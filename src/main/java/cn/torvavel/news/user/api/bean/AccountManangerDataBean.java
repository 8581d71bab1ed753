/*
 * Wraps an AccountManagementBean in a BaseData subclass. The nested bean is Serializable too, so
 * it can be serialized along with this object.
 */
package cn.torvavel.news.user.api.bean;

import cn.torvavel.news.biz.core.model.BaseData;

import java.io.Serializable;

public class AccountManangerDataBean extends BaseData implements Serializable {

    private static final long serialVersionUID = 7930491569402199189L;

    public AccountManagementBean getAccount_management() {
        return account_management;
    }

    public void setAccount_management(AccountManagementBean account_management) {
        this.account_management = account_management;
    }

    private AccountManagementBean account_management;

}
