/*
 * Posts a comment through a form request. submit passes the article id, the text and the bean's
 * parent id as positional params. onSetupParams maps them to form fields and adds parent_id only
 * when it is non-null, so top-level comments and replies share one endpoint.
 */
package cn.com.zenrinix.comment;

import cn.torvavel.news.biz.core.data.comment.CommentDialogBean;
import cn.torvavel.news.biz.core.model.BaseData;
import cn.torvavel.news.biz.core.network.compatible.ApiUrls;
import cn.torvavel.news.biz.core.network.compatible.PostFormRequest;

import lib.core.api.callback.ResultCallback;

/**
 * Sends what the comment input dialog wrote: a comment on an article, or a reply to a comment.
 */
public class CommentInputCallback {

    public void submit(CommentDialogBean bean, String content, ResultCallback<BaseData> callback) {
        new CommentCreateRequest(callback).setTag(this).exe(bean.getId(), content, bean.getParent_id());
    }

    static class CommentCreateRequest extends PostFormRequest<BaseData> {

        CommentCreateRequest(ResultCallback<BaseData> callback) {
            super(callback);
        }

        @Override
        public void onSetupParams(Object... params) {
            // The indices follow the exe argument order in submit: 0 is the article id, 1 the
            // content, 2 the parent id.
            put("channel_article_id", params[0]);
            put("content", params[1]);
            if (params[2] != null) {
                put("parent_id", params[2]);
            }
        }

        @Override
        public String getApi() {
            return ApiUrls.ApiPath.COMMENT_CREATE;
        }
    }
}
