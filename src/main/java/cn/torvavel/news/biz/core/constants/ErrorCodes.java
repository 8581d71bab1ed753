/*
 * Holds the app's numeric error codes in two nested groups, HTTP-style status codes and API or
 * login codes, plus overall success and failure values. It also turns a code into a message for
 * the user. getErrorMessage prefers the description the caller passes in, and falls back to a
 * fixed text for the code only when that description is null or empty.
 */
package cn.torvavel.news.biz.core.constants;

import android.text.TextUtils;

/**
 * 类作用：错误码统一管理类
 */
public final class ErrorCodes {


    public static final int    SUCCESS               = 0;

    public static final int    FAILURE               = -1;

    /**HTTP 协议状态码*/
    public static final class HttpStatusCodes{

        public static final int BAD_REQUEST           = 400;

        public static final int UNAUTHORIZED          = 401;

        public static final int PAYMENT_REQUIRED      = 402;

        /**
         * Five-digit and six-digit values sit beside the HTTP statuses here. Any of them without a
         * case in getErrorMessage gets the generic server text.
         */
        public static final int ERROR_50101           = 50101;

        public static final int FORBIDDEN             = 403;

        public static final int NOT_FOUND             = 404;

        public static final int METHOD_NOT_ALLOWED    = 405;

        public static final int REQUEST_TIMEOUT       = 408;

        public static final int INTERNAL_SERVER_ERROR = 500;

        public static final int NOT_IMPLEMENTED       = 501;

        public static final int ERROR_50500           = 50500;

        public static final int ERROR_52002           = 52002;



        public static final int ERROR_10403 = 10403;
        public static final int ERROR_10010 = 10010;

        /**
         * 10100 接口请求失败
         */
        public static final int REQUEST_FAILED  = 10100;

        /**
         * 处理失败（用户中心-个人信息修改失败）
         */
        public static final int PROCESS_FAILED  = 10300;
        public static final int ERROR_50604 = 50604;

    }

    /**访问接口错误*/
    public static class ApiErrorCodes{

        /**
         * CONNECT_FAILED and CONNECT_TIMEOUT are the only codes in this group with their own
         * network texts in getErrorMessage.
         */
        public static final int CONNECT_FAILED       = 400502;

        public static final int ERROR_400503         = 400503;

        public static final int CONNECT_TIMEOUT      = 400504;


        /**200XXX 账号登陆错误码*/
        public static final int LOGIN_ERROR_200101     = 200101;// 登录验证失败

        public static final int LOGIN_ERROR_200103     = 200103;// 帐号被永久禁止使用

        public static final int LOGIN_ERROR_200104     = 200104;// 登录失败，请稍后重试


        public static final int ERROR_300404         = 300404;//帐号无效，使用设备id登录

        public static final int ERROR_300401         = 300401;//	注册过于频繁，请稍后重试

    }


    /**
     * 获取错误码对应的错误信息，desc 不为空时直接返回 desc
     */
    public static String getErrorMessage(int errorCode, String desc) {
        // Every branch below assigns a non-empty text or the non-empty desc, so this initial empty
        // value is never returned.
        String msg = "";
        // TextUtils.isEmpty treats null and "" alike, so both fall into the code lookup. For
        // example, getErrorMessage(400504, null) gives the connection-timeout text, while
        // getErrorMessage(400504, "x") gives "x".
        if (TextUtils.isEmpty(desc)) {
            switch (errorCode) {
                case HttpStatusCodes.REQUEST_FAILED:
                    msg = "请求失败";
                    break;
                case HttpStatusCodes.PROCESS_FAILED:
                    msg = "处理失败";
                    break;
                // NOT_IMPLEMENTED maps to the verification-code-mismatch text and FORBIDDEN maps
                // to the login-verification text, not to their HTTP meanings.
                case HttpStatusCodes.NOT_IMPLEMENTED:
                    msg = "验证码不匹配";
                    break;
                case HttpStatusCodes.FORBIDDEN:
                    msg = "登录验证失败";
                    break;
                case ApiErrorCodes.CONNECT_FAILED:
                    msg = "网络连接失败";
                    break;
                case ApiErrorCodes.CONNECT_TIMEOUT:
                    msg = "网络连接超时";
                    break;
                // Any code without a case, such as SUCCESS, BAD_REQUEST or the login codes, ends
                // here with the server-processing-failed text.
                default:
                    msg = "服务器处理失败";
            }
        } else {
            msg = desc;
        }
        return msg;
    }

}
