/*
 * An OnResultListener that saves the response body to fileDir/fileName while the response is being
 * parsed. After each chunk it reports progress through OkHttpUtils' delivery executor. Subclasses
 * receive the saved file through onComplete and any failure through onError.
 */
package com.netease.okhttputil.callback;

import com.netease.a.c.ad;
import com.netease.okhttputil.OkHttpUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public abstract class DownloadFileListener implements OnResultListener<File> {

    private String fileDir, fileName;

    public DownloadFileListener(String fileDir, String fileName) {
        this.fileDir = fileDir;
        this.fileName = fileName;
    }

    /**
     * Copies the body in 2048-byte reads, with totalLength taken from response.h().b(). If a read
     * returns 2048 of 4096 bytes, onProgress receives 0.5 and 4096.
     */
    private File saveFile(ad response) {
        InputStream is = null;
        byte[] buf = new byte[2048];
        long total = 0, len;
        FileOutputStream fos = null;
        try {
            is = response.h().d();
            long totalLength = response.h().b();

            File dir = new File(fileDir);
            // If the directory still can't be created, the FileOutputStream constructor throws and
            // the download fails.
            if (!dir.exists()) {
                dir.mkdirs();
            }
            final File file = new File(dir, fileName);
            fos = new FileOutputStream(file);
            while ((len = is.read(buf)) != -1) {
                total += len;
                // Fixes this chunk's running total, because the Runnable runs later, after total
                // has moved on.
                final long newDownloaded = total;
                fos.write(buf, 0, (int) len);
                OkHttpUtils.getInstance().getDelivery().execute(new Runnable() {
                    @Override
                    public void run() {
                        onProgress(newDownloaded * 1.0f / totalLength, totalLength);
                    }
                });

            }
            fos.flush();
            return file;

        } catch (IOException e) {
            // The IOException passes up unchecked to OkHttpUtils.execute, which reports it through
            // onFailure and so reaches onError.
            throw rethrow(e);
        } finally {
            // The two try blocks are kept apart so that a failure closing the body or input stream
            // still lets the file stream close.
            try {
                response.h().close();
                if (is != null) is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                if (fos != null) fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public File onParseResponse(ad response) {
        return saveFile(response);
    }

    @Override
    public void onFailure(Exception e) {
        onError(e);
    }

    @Override
    public void onResponse(File file) {
        onComplete(file);
    }

    public abstract void onProgress(float progress, long total);
    public abstract void onComplete(File file);
    public abstract void onError(Exception e);

    // Throws a checked exception unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked and erased at run time, so the original exception object is
        // thrown. The RuntimeException return type only lets callers write "throw rethrow(e)".
        throw (T) thrown;
    }
}
