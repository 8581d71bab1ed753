/*
 * Holds the relative request paths of the account endpoints as string constants, grouped in a
 * nested class that callers read statically without an instance.
 */
package com.torvavel.news.login.api;

public class LoginApi {

    public static final class AccountPaths {
        public static final String authLoginPath = "/api/account/auth_login";
        public static final String sendCodePath = "/api/account/send_validate_code";
        public static final String multiAccountDetailPath = "/api/account/multi_account_detail";
        public static final String accountMergePath = "/api/account/account_merge";
        public static final String passportVersionCheckPath = "/api/account/passport_version_check";
    }
}
