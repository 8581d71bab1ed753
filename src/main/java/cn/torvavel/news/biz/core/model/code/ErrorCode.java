package cn.torvavel.news.biz.core.model.code;

/**
 * Error Code定义列表
 */
public class ErrorCode {
    /**
     * 申请注销账户失败
     */
    public static final int ERROR_CANCELLATION = 52004;
    /**
     * 会员设备达到上限
     */
    public static final int ERROR_DEVICE_LIMIT = 52005;
}
