/*
 * Calls the download listener's onDownloadPaused; ModelDownloadListener posts it to mainHandler.
 */
package com.netease.insightar.biz;

class PausedRunnable implements Runnable{
    final ModelDownloadListener owner;

    PausedRunnable(ModelDownloadListener owner){
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.listener.onDownloadPaused();
    }
}
