package cn.torvavel.news.biz.core.model.type;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Source-only annotation; FORBID and PERMIT stand for the false and true values of enable_comment.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface CommentType {
    /**
     * 不可评论 对应接口返回 enable_comment 字段: false
     */
    int FORBID = 0;
    /**
     * 可以评论 对应接口返回 enable_comment 字段: true
     */
    int PERMIT = 1;
}
