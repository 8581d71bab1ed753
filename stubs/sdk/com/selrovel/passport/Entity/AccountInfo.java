// Stand-in for the passport SDK's account detail (com.selrovel.passport.Entity.AccountInfo).
package com.selrovel.passport.Entity;

import java.util.List;

public class AccountInfo {
    private String phone_number;
    private List<ThirdPartiesBean> third_parties;

    public String getPhone_number() {
        return phone_number;
    }

    public List<ThirdPartiesBean> getThird_parties() {
        return third_parties;
    }

    public static class ThirdPartiesBean {
        private int type;
        private String union_id;
        private String nick_name;

        public int getType() {
            return type;
        }
    }
}
