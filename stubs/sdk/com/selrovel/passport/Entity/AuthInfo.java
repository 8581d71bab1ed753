// Stand-in for the passport SDK's third-party auth result (com.selrovel.passport.Entity.AuthInfo).
package com.selrovel.passport.Entity;

public class AuthInfo {
    private String code;

    public String getCode() {
        return code;
    }
}
