/*
 * Holds the result of a link jump check as two strings. allow_jump starts as NOT_EXIST, so a
 * caller can tell a missing value from one that was set, unless it is set to that same text; pass
 * starts null.
 */
package cn.torvavel.news.biz.core.model;

import java.io.Serializable;

/**
 * 文件描述：链接跳转检查bean
 */

public class UrlCheckBean implements Serializable {

    /**
     * allow_jump : true
     * pass : false
     */

    private static final long serialVersionUID = 1132609864021533004L;

    private String allow_jump = NOT_EXIST;

    private String pass;

    public static final String NOT_EXIST = "not_exist";

    public String getAllow_jump() {
        return allow_jump;
    }

    public void setAllow_jump(String allow_jump) {
        this.allow_jump = allow_jump;
    }

    public String getPass() {
        return pass;
    }

    public void setPass(String pass) {
        this.pass = pass;
    }
}
