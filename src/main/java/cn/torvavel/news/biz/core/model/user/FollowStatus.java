/*
 * Int codes for a follow relation: not followed (0), following the other user (1) or mutual follow
 * (2).
 */
package cn.torvavel.news.biz.core.model.user;

public class FollowStatus {
    /**
     * 未关注(暂时没有相关文档定义,如果此值出现为负数,则为产品相关的的定制值)
     */
    public static final int UN_FOLLOW = 0;
    /**
     * 已经关注了对方
     */
    public static final int FOLLOWED = 1;
    /**
     * 相对关注
     */
    public static final int FOLLOW_EACH_OTHER = 2;
}
