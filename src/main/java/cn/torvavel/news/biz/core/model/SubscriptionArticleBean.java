/*
 * Makes article equality depend on the id alone: any ArticleBean with an equal id counts as equal,
 * whatever its other fields hold.
 */
package cn.torvavel.news.biz.core.model;

import android.text.TextUtils;

import androidx.annotation.Nullable;

/**
 * 在订阅流中展开单个评论用户，会被后端服务移位，需要先比对id是否相等
 */
public class SubscriptionArticleBean extends ArticleBean {

    @Override
    public boolean equals(@Nullable Object o) {
        if (o == null) return false;
        if (!(o instanceof ArticleBean)) return false;
        ArticleBean articleBean = (ArticleBean) o;
        // TextUtils.equals treats two null ids as equal, so two beans that both lack an id match.
        if (TextUtils.equals(getId(), articleBean.getId())) return true;
        return false;
    }
}
