/*
 * Forwards one progress value to the download listener. ModelDownloadListener posts it to
 * mainHandler and passes its save path as modelName.
 */
package com.netease.insightar.biz;

class ProgressRunnable implements Runnable{
    final ModelDownloadListener owner;
    final String modelName;
    final int progress;
    ProgressRunnable(ModelDownloadListener owner,String modelName,int progress){
        this.owner = owner;
        this.modelName = modelName;
        this.progress = progress;
    }
    @Override
    public void run() {
        owner.listener.onDownloadProgress(modelName, progress);
    }
}
