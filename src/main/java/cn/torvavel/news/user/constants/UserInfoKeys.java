/*
 * Holds preference and login-action keys as nested interface constants; every value is a
 * compile-time string literal except LOGIN_RECEIVER_ACTION.
 */
package cn.torvavel.news.user.constants;

import cn.torvavel.news.user.R;

import com.selrovel.core.utils.DensityUtils;

public interface UserInfoKeys {

    interface UserInfoConstants {
        String PREFERENCE_NAME = "cn.torvavel.user_info";
        String IS_LOGIN = "isLogin";
        String MOBILE = "MOBILE";
        String COMPANY = "COMPANY";

        String DELIVER_NAME = "deliver_name";
        String DELIVER_ADDRESS = "deliver_address";
    }

    // 登录行为常量key
    interface LoginActionKeys {
        String LOGIN_SUCCESSFUL = "login_successful";
        String BIND_MOBILE_SUCCESSFUL = "bind_mobile_successful";
        String MODIFY_COMPANY_SUCCESSFUL = "modify_company_successful";
        String UPDATE_USER_INFO = "update_user_info";
        String LOGIN_SUCCESS_ACTION = "cn.torvavel.login.action.LOGIN_SUCCESS";
        String LOGOUT_ACTION = "cn.torvavel.login.action.LOGOUT";
        String UPDATE_ACCOUNT_INFO_ACTION = "cn.torvavel.login.action.UPDATE_ACCOUNT_INFO";
        /**
         * Not a compile-time constant: it is read from a string resource through
         * DensityUtils.getString when UserInfoKeys is first initialized, so that call must be able
         * to resolve resources by then, and the value cannot serve as a switch case label.
         */
        String LOGIN_RECEIVER_ACTION = DensityUtils.getString(R.string.intent_action_login_receiver);
    }
}
