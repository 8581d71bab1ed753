package cn.torvavel.news.biz.core.model.user;

import java.io.Serializable;

/**
 * 用户关注接口响应结果数据
 */
public class UserFollowResponse implements Serializable {
    /**
     * 关注状态
     *
     * @see FollowStatus
     */
    public int follow_status;

}
