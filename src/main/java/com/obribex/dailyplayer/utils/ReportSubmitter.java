/*
 * Sends an ArticleDetailVoidRequest for an article id and takes no action on success, cancel or
 * error.
 */
package com.obribex.dailyplayer.utils;

import com.obribex.dailyplayer.api.ArticleDetailVoidRequest;
import com.selrovel.core.load.LoadCallback;

public class ReportSubmitter {
    /**
     * submit returns before the request finishes and gives the caller no outcome.
     */
    public void submit(String articleId) {
        new ArticleDetailVoidRequest(new LoadCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onError(String s, int i) {
            }
        }).exe(articleId);
    }

    public void onReportResult(String status, String message){}
}
