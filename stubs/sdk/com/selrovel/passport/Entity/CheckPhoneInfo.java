// Stand-in for the passport SDK's check-third-party result (com.selrovel.passport.Entity.CheckPhoneInfo).
package com.selrovel.passport.Entity;

public class CheckPhoneInfo {
    private boolean exist;

    public boolean isExist() {
        return exist;
    }
}
