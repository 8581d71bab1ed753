/*
 * Carries a single access token string behind a getter and setter, and supports standard Java
 * serialization.
 */
package cn.torvavel.news.biz.core.model;

import java.io.Serializable;

public class AccessTokenBean implements Serializable {
    private String access_token;

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }
}
