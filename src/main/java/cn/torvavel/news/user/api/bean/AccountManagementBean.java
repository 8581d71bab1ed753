/*
 * Serializable holder of three boolean account flags and a phone number string.
 */
package cn.torvavel.news.user.api.bean;

import java.io.Serializable;

public class AccountManagementBean implements Serializable {


    private static final long serialVersionUID = -2424384351118463968L;
    public boolean wei_xin;
    public boolean qq;
    public boolean wei_bo;
    public String phone_number;

}
