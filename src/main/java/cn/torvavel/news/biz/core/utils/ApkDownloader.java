/*
 * Downloads a file from a URL through a shared OkHttp client on a background call, writes it to a
 * directory, and reports errors, progress and success to one listener on the handler's thread.
 * getInstance clears the per-download file name and directory, so the setters must be chained
 * after it and before download. download fills an empty name from the URL and an empty directory
 * from StoragePaths. The enqueue callback then streams the body to disk and, for image URLs, asks
 * the media scanner to index the file.
 */
package cn.torvavel.news.biz.core.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;

import com.selrovel.core.R;
import com.selrovel.core.utils.AppManager;
import com.selrovel.core.utils.DensityUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class ApkDownloader {

    /**
     * Created with the looper of the thread that builds the singleton; every listener call is
     * posted through it, so callbacks run there rather than on OkHttp's threads.
     */
    private final Handler handler;
    private final OkHttpClient client;
    private static ApkDownloader instance;
    private DownloadListener listener;
    /**
     * Static and shared by every use of the singleton; written by setFileName, read by download
     * and cleared by getInstance.
     */
    private static String fileName;
    private static String saveDir;

    private ApkDownloader() {
        client = HttpClientHolder.getClient();
        handler = new Handler();
    }

    public static ApkDownloader getInstance() {
        if (instance == null) {
            synchronized (ApkDownloader.class) {
                if (instance == null) {
                    instance = new ApkDownloader();
                }
            }
        }
        // Clearing on each getInstance keeps one download's name and directory from carrying into
        // the next; a setter call made before getInstance is lost.
        fileName = "";
        saveDir = "";
        return instance;
    }

    /**
     * 从url中解析出文件名
     */
    private String extractFileName(String url) {
        // Keeps everything after the last slash, so a URL ending in '/' gives an empty name, which
        // download rejects; a query string, if present, stays in the name.
        return url.substring(url.lastIndexOf("/") + 1);
    }

    /**
     * Each notify method reads listener only when the posted Runnable runs, so a listener set or
     * cleared in the meantime is the one that counts; with none set, the event is dropped.
     */
    private void notifyError(final String msg) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onError(msg);
                }
            }
        });
    }

    private void notifyProgress(final int progress) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onProgress(progress);
                }
            }
        });
    }

    private void notifySuccess(final String apkPath) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onSuccess(apkPath);
                }
            }
        });
    }


    public void download(final String url) {
        if (TextUtils.isEmpty(url)) {
            notifyError(DensityUtils.getString(R.string.error_invalid_apk_url));
            return;
        }
        if (TextUtils.isEmpty(fileName)) {
            fileName = extractFileName(url);
        }
        if (TextUtils.isEmpty(fileName)) {
            notifyError(DensityUtils.getString(R.string.error_invalid_apk_url));
            return;
        }

        if (TextUtils.isEmpty(saveDir)) {
            saveDir = StoragePaths.getPicturesDir();
        }
        // Copied into finals so the callback keeps this download's values even if the static
        // fields change before the response arrives.
        final String targetDir = saveDir;
        final String targetName = fileName;
        Request request = new Request.Builder().url(url).build();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;
                try {
                    // A non-2xx reply is reported as code and message, e.g. '404 Not Found', and
                    // nothing is written.
                    if (!response.isSuccessful()) {
                        notifyError(response.code() + " " + response.message());
                        response.close();
                        return;
                    }
                    is = response.body().byteStream();
                    // OkHttp gives -1 when the length is unknown, and then no progress is
                    // reported.
                    long total = response.body().contentLength();
                    File file = new File(targetDir);
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    file = new File(targetDir, targetName);
                    // An existing file is overwritten, because FileOutputStream truncates it on
                    // open.
                    if (!file.exists()) {
                        file.createNewFile();
                    }
                    fos = new FileOutputStream(file);
                    int sum = 0;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        if (total > 0) {
                            // Example: 1024 of 4096 bytes gives 0.25 * 100 = 25, and with an exact
                            // length the last chunk gives 100.
                            notifyProgress((int) (sum * 1.0f / total * 100));
                        }
                    }
                    fos.flush();
                    // The check looks at the URL, not the saved name, so a custom file name does
                    // not change whether the file is scanned.
                    if (url.endsWith("jpg") || url.endsWith("jpeg") || url.endsWith("png")) {
                        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        intent.setData(Uri.fromFile(file));
                        Context context = AppManager.getInstance().getContext();
                        context.sendBroadcast(intent);
                    }
                    notifySuccess(targetDir + File.separator + targetName);
                } catch (Exception e) {
                    notifyError(e.getMessage());
                } finally {
                    if (is != null)
                        try {
                            is.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    if (fos != null)
                        try {
                            fos.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                // Network-level failures such as no connection or a timeout arrive here instead of
                // in onResponse.
                notifyError(e.getMessage());
            }
        });

    }

    /**
     * 设置文件保存路径
     */
    public ApkDownloader setSaveDir(String saveDir) {
        this.saveDir = saveDir;
        return this;
    }

    /**
     * 设置文件名，默认从url中解析获得
     */
    public ApkDownloader setFileName(String fileName) {
        this.fileName = fileName;
        return this;
    }

    /**
     * 设置下载回调
     */
    public ApkDownloader setListener(DownloadListener listener) {
        this.listener = listener;
        return this;
    }

    public interface DownloadListener {

        /**
         * 下载文件的完整路径
         */
        void onSuccess(String apkPath);

        void onError(String error);

        /**
         * 进度百分比
         */
        void onProgress(int progress);
    }
}
