/*
 * Reports a failed download to the listener with code 100004; ModelDownloadListener posts it to
 * mainHandler.
 */
package com.netease.insightar.biz;

class FailedRunnable implements Runnable{
    final ModelDownloadListener owner;

    FailedRunnable(ModelDownloadListener owner){
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.listener.onDownloadFailed(100004);
    }
}
