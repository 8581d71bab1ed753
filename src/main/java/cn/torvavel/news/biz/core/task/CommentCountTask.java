package cn.torvavel.news.biz.core.task;

import cn.torvavel.news.biz.core.data.comment.CommentResponse;
import cn.torvavel.news.biz.core.network.compatible.EmptyLoadCallback;
import cn.torvavel.news.biz.core.network.compatible.GetRequest2;

import io.reactivex.subjects.AsyncSubject;
import lib.core.api.callback.ResultCallback;

/**
 * 评论数: channel_article_id
 */
public class CommentCountTask extends GetRequest2<CommentResponse> {

    public CommentCountTask(ResultCallback<CommentResponse> callback) {
        super(callback);
    }

    @Override
    public void onSetupParams(Object... params) {
        put("channel_article_id", params[0]);
    }

    @Override
    public String getApi() {
        return "/api/comment/comment_count";
    }

    /**
     * Hands the answer to an AsyncSubject, which emits it to its subscribers once completed.
     */
    public static class AsyncSubjectCallback extends EmptyLoadCallback<CommentResponse> {

        private AsyncSubject<CommentResponse> subject;

        public AsyncSubjectCallback(AsyncSubject<CommentResponse> subject) {
            this.subject = subject;
        }

        @Override
        public void onSuccess(CommentResponse data) {
            subject.onNext(data);
            subject.onComplete();
        }

        @Override
        public void onError(String msg, int code) {
            super.onError(msg, code);
            subject.onError(new Throwable(msg));
        }
    }
}
