/*
 * Singleton that decodes QR codes and reports each result to a single shared listener. decode()
 * picks one of two paths. Base64 data is decoded synchronously on the calling thread, while a
 * remote URL is downloaded through TaskManager and its saved file decoded in DecodeCallback.
 * Listener calls carry the URL after StoragePaths.stripImageQuery, plus either the decoded text or
 * null. The listener is read when a result is ready, not when decode() is called, so replacing it
 * mid-download redirects that result.
 */
package cn.torvavel.news.biz.core.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;

import cn.com.torvavel.zbar.decode.BarcodeDecoder;
import cn.torvavel.news.biz.core.utils.task.TaskManager;
import cn.torvavel.news.biz.core.utils.task.callback.NoOpTaskCallback;
import cn.torvavel.news.biz.core.utils.task.request.TaskRequest;

public class QrCodeDecoder {

    /**
     * volatile is what makes the double-checked locking in getInstance publish a fully built
     * instance to other threads.
     */
    private volatile static QrCodeDecoder mInstance;
    private OnDecodeListener listener;

    private QrCodeDecoder() {
    }

    public interface OnDecodeListener {
        void onDecodeResult(String imgUrl, String result);
    }

    /**
     * 获取实例，线程安全（双重检查加锁）
     */
    public static QrCodeDecoder getInstance() {
        if (mInstance == null) {
            synchronized (QrCodeDecoder.class) {
                if (mInstance == null) {
                    mInstance = new QrCodeDecoder();
                }
            }
        }
        return mInstance;
    }

    /**
     * base64转bitmap
     */
    public static Bitmap decodeBase64Image(String base64Data) {
        byte[] bytes = null;
        Bitmap bitmap = null;

        try {
            // Takes the text after the first comma, as in a data URI of the form "header,payload".
            // Input without a comma throws ArrayIndexOutOfBoundsException, which is caught, and
            // the method returns null. Bytes that are not an image also give null from
            // decodeByteArray.
            bytes = Base64.decode(base64Data.split(",")[1], Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return bitmap;
    }

    /**
     * 下载图片后解码二维码
     */
    private void downloadAndDecode(String imgUrl) {

        // The app cache directory path is passed as the builder's title. The download uses the
        // stripped URL, while the callback keeps the unstripped one.
        final TaskRequest.TaskRequestBuilder builder = new TaskRequest.TaskRequestBuilder()
                .setTitle(com.selrovel.core.utils.DensityUtils.getApplication().getCacheDir().getAbsolutePath())
                .setUrl(StoragePaths.stripImageQuery(imgUrl))
                .setCallback(new DecodeCallback(imgUrl));
        TaskManager.getInstance().submit(builder.build());

    }


    private void decodeLocal(String imgUrl) {
        // Without a listener the method returns before doing any decoding. Otherwise every path
        // below makes exactly one listener call, with null for a bad image or an empty or failed
        // decode.
        if (listener == null) return;
        Bitmap base64Bitmap = decodeBase64Image(imgUrl);
        if (base64Bitmap != null) {
            String result = null;
            try {
                result = BarcodeDecoder.getInstance().decodeQrBitmap(base64Bitmap);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (!TextUtils.isEmpty(result)) {
                listener.onDecodeResult(StoragePaths.stripImageQuery(imgUrl), result);
            } else {
                listener.onDecodeResult(StoragePaths.stripImageQuery(imgUrl), null);
            }
        } else {
            listener.onDecodeResult(StoragePaths.stripImageQuery(imgUrl), null);
        }
    }

    /**
     * 解码二维码
     *
     * @param isLocal base64格式
     */
    public void decode(String imgUrl, boolean isLocal) {
        if (isLocal)
            decodeLocal(imgUrl);
        else
            downloadAndDecode(imgUrl);
    }


    public void setOnDecodeListener(OnDecodeListener listener) {
        this.listener = listener;
    }

    private class DecodeCallback extends NoOpTaskCallback {

        private String imgUrl;

        public DecodeCallback(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        @Override
        public void onError(String url) {
            // A failed download is reported as a null result under the original URL, not the URL
            // handed to onError.
            if (listener != null)
                listener.onDecodeResult(StoragePaths.stripImageQuery(imgUrl), null);
        }

        @Override
        public void onSuccess(String filePath) {
            // An empty file path or a missing listener means no listener call at all, unlike the
            // error path, which always reports when a listener is set.
            if (!TextUtils.isEmpty(filePath) && listener != null) {
                String result = null;
                try {
                    result = BarcodeDecoder.getInstance().decodeQrFile(filePath);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (!TextUtils.isEmpty(result)) {
                    listener.onDecodeResult(StoragePaths.stripImageQuery(imgUrl), result);
                } else {
                    listener.onDecodeResult(StoragePaths.stripImageQuery(imgUrl), null);
                }
            }
        }

    }

}
