package com.selrovel.core.domain;

import java.io.Serializable;

/**
 * The session the server gives at /api/account/init: its id, the account it belongs to, whether it
 * is a guest (anonymous) session, and whether it has expired.
 */
public class SessionBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;
    private String account_id;
    private boolean anonymous;
    private boolean expired;

    public String getId() {
        return id;
    }

    public String getAccount_id() {
        return account_id;
    }

    public boolean isAnonymous() {
        return anonymous;
    }

    public boolean isExpired() {
        return expired;
    }

    public void setExpired(boolean expired) {
        this.expired = expired;
    }
}
