/*
 * Shows a flat comment list without section headers. addCategories adds only the latest comments
 * and skips hot ones, so the header fields stay null and removeItem changes no counts.
 */
package cn.com.zenrinix.comment.adapter;

import android.view.ViewGroup;

import cn.torvavel.news.biz.core.data.comment.CommentResponse;
import cn.torvavel.news.biz.core.model.ArticleBean;

public class ShortVideoCommentAdapter extends CommentAdapter {

    public ShortVideoCommentAdapter(ViewGroup parent, ArticleBean articleBean, CommentResponse newsCommentJsonBean) {
        super(parent, articleBean, newsCommentJsonBean);
    }

    @Override
    public void addCategories( CommentResponse response) {
        if (response.getComments() !=null && response.getComments().size() > 0) {
            // 增加最新评论
            getData().addAll( response.getComments());
        }
    }
}
