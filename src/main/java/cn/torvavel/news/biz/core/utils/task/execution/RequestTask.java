/*
 * Runs one blocking download on whatever thread executes it. It builds a call on the shared client
 * and streams the body into a file named by the url's hash, inside the directory the title names.
 * Progress, success and error are posted to the main thread. The call is kept in a volatile field
 * so another thread can read it through getCall. Each posted runnable checks for a null callback
 * when it runs, not when it is posted.
 */
package cn.torvavel.news.biz.core.utils.task.execution;

import android.os.Handler;
import android.os.Looper;

import cn.torvavel.news.biz.core.utils.HttpClientHolder;
import cn.torvavel.news.biz.core.utils.Md5Utils;
import cn.torvavel.news.biz.core.utils.task.request.TaskRequest;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads the request's url into the directory named by its title and reports the saved file's
 * path, or the url on failure, to its callback on the main thread.
 */
public class RequestTask implements Runnable {
    /**
     * One main-thread handler shared by all tasks. Posts from one run are delivered in order, so
     * every progress report comes before success.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final TaskRequest request;
    /**
     * Null until run builds the call; volatile so a thread other than the runner sees it once it
     * is set.
     */
    private volatile Call call;

    public RequestTask(TaskRequest request) {
        this.request = request;
    }

    public Call getCall() {
        return call;
    }

    @Override
    public void run() {
        try {
            call = HttpClientHolder.getClient().newCall(new Request.Builder().url(request.url).build());
            Response response = call.execute();
            ResponseBody body = response.body();
            // A non-2xx status or a missing body closes whatever body exists, reports an error and
            // creates no file.
            if (!response.isSuccessful() || body == null) {
                if (body != null) {
                    body.close();
                }
                postError();
                return;
            }
            // If the directory cannot be made, opening the file below throws
            // FileNotFoundException, an IOException that ends in postError.
            File dir = new File(request.title);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            // The same url always maps to the same file name, so downloading it again overwrites
            // the earlier file.
            File file = new File(dir, Md5Utils.md5(request.url));
            // OkHttp returns -1 when the length is unknown; progress is then never reported.
            long total = body.contentLength();
            long done = 0;
            byte[] buffer = new byte[8192];
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    done += read;
                    if (total > 0) {
                        // One post per buffer read. Example with total 20000: 8192 gives 40, 16384
                        // gives 81 and 20000 gives 100. The long product is taken before dividing,
                        // so the result does not round down to 0.
                        postProgress((int) (done * 100 / total));
                    }
                }
            }
            final String path = file.getAbsolutePath();
            // Posted after try-with-resources has closed both streams, so the file is complete
            // when onSuccess reads the path.
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    if (request.callback != null) {
                        request.callback.onSuccess(path);
                    }
                }
            });
        } catch (IOException | RuntimeException e) {
            // IO and runtime failures both report the url, including failures partway through
            // writing; the partly written file is not deleted here.
            postError();
        }
    }

    private void postProgress(final int progress) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (request.callback != null) {
                    request.callback.onProgress(progress);
                }
            }
        });
    }

    private void postError() {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (request.callback != null) {
                    request.callback.onError(request.url);
                }
            }
        });
    }
}
