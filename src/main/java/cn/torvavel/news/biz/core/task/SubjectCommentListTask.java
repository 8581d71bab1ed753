/*
 * Requests the comment list of a subject by channel_article_id, and offers a callback that turns
 * the result into an AsyncSubject signal for Rx consumers.
 */
package cn.torvavel.news.biz.core.task;

import cn.torvavel.news.biz.core.data.news.SubjectCommentResponse;
import cn.torvavel.news.biz.core.network.compatible.EmptyLoadCallback;
import cn.torvavel.news.biz.core.network.compatible.GetRequest2;

import lib.core.api.callback.ResultCallback;

import io.reactivex.subjects.AsyncSubject;

/**
 * 获取专题评论列表接口
 */
public class SubjectCommentListTask extends GetRequest2<SubjectCommentResponse> {

    public SubjectCommentListTask(ResultCallback<SubjectCommentResponse> callback) {
        super(callback);
    }

    @Override
    public void onSetupParams(Object... params) {
        // Requires at least one argument, which is sent as channel_article_id.
        put("channel_article_id", params[0]);
    }

    @Override
    public String getApi() {
        return "/api/comment/subject_comment_list";
    }


    /**
     * Bridges the load callback into Rx. Success emits the response and then completes, and
     * failure emits an error. An AsyncSubject delivers only its last value, and only on
     * completion, so subscribers see a single outcome.
     */
    public static class SubjectCommentCallback extends EmptyLoadCallback<SubjectCommentResponse> {

        private AsyncSubject<SubjectCommentResponse> subject;

        public SubjectCommentCallback(AsyncSubject<SubjectCommentResponse> subject) {
            this.subject = subject;
        }

        @Override
        public void onSuccess(SubjectCommentResponse data) {
            subject.onNext(data);
            subject.onComplete();
        }

        @Override
        public void onError(String msg, int code) {
            super.onError(msg, code);
            // The error code is not forwarded. Only msg reaches the subscriber, wrapped in a plain
            // Throwable.
            subject.onError(new Throwable(msg));
        }
    }
}
