/*
 * Tells the download listener that the model is saved, passing the downloaded file;
 * SaveDownloadedModel posts it to mainHandler as its last step.
 */
package com.netease.insightar.biz;

class CompleteNotifier implements Runnable{
    final SaveDownloadedModel saveTask;

    CompleteNotifier(SaveDownloadedModel saveTask){
        this.saveTask = saveTask;
    }

    @Override
    public void run() {
        saveTask.owner.listener.onDownloadComplete(saveTask.downloadedFile);
    }
}
