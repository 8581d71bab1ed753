// Stand-in for the NetEase AR download manager (com.netease.download.manager.DownloadManager): logs each download it is asked for.
package com.netease.download.manager;

import android.util.Log;

import java.util.List;

public class DownloadManager {
    private static final DownloadManager INSTANCE = new DownloadManager();

    public static DownloadManager getInstance() {
        return INSTANCE;
    }

    public void download(String id, List<String> urls, List<String> paths) {
        for (int i = 0; i < urls.size(); i++) {
            Log.i("DownloadManager", id + ": " + urls.get(i) + " -> " + (i < paths.size() ? paths.get(i) : ""));
        }
    }
}
