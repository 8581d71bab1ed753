/*
 * Turns an image file into bytes of at most 500 KiB where it can, and encodes a file as Base64
 * text. compressImage returns small files unchanged. Larger ones are decoded once for their size
 * only, subsampled when well over the pixel cap, and then re-encoded as JPEG at falling quality by
 * compressBitmap. Read or decode failures end in null rather than an exception.
 */
package cn.torvavel.news.biz.core.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class ImageCompressor {
    /**
     * 512,000 bytes: the largest file passed through unchanged, and the target size for re-encoded
     * JPEG.
     */
    private final int maxFileSize = 500 * 1024;
    /**
     * 3,686,400 pixels: the area used to choose the subsampling factor.
     */
    private final int maxPixels = 2048 * 1800;
    private static volatile ImageCompressor instance;

    private ImageCompressor() {
    }

    public static ImageCompressor getInstance() {
        if (instance == null) {
            synchronized (ImageCompressor.class) {
                if (instance == null) {
                    instance = new ImageCompressor();
                }
            }
        }
        return instance;
    }

    private byte[] readFileBytes(File srcImageFile) {
        try {
            FileInputStream fis = new FileInputStream(srcImageFile);
            ByteArrayOutputStream bos = new ByteArrayOutputStream(1000);
            byte[] b = new byte[1000];
            int n;
            while ((n = fis.read(b)) != -1) {
                bos.write(b, 0, n);
            }
            fis.close();
            bos.close();
            return bos.toByteArray();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    private void closeQuietly(Closeable... closeables) {
        if (closeables != null && closeables.length > 0) {
            for (Closeable closeable : closeables) {
                if (closeable != null) {
                    try {
                        closeable.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

        }
    }

    public byte[] compressImage(String path) {
        File srcImageFile = new File(path);
        // A missing file has length 0, so it takes this path and readFileBytes returns null.
        if (srcImageFile.length() <= maxFileSize) {
            return readFileBytes(srcImageFile);
        } // 1.文件大小小于maxFileSize，直接读取文件
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first pass only fills outWidth and outHeight; no pixels are decoded and the
        // returned bitmap is null.
        options.inJustDecodeBounds = true;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        options.inJustDecodeBounds = false;
        // Integer division. Example: 4000x3000 is 12,000,000 pixels, and 12,000,000 / 3,686,400 =
        // 3, so inSampleSize becomes 3. Anything under twice the cap gives 0 or 1 and is decoded
        // at full size.
        int scale = options.outHeight * options.outWidth / maxPixels; // 2.计算缩放倍率，2048*1800
        if (scale > 1) { // 原比例缩放到0.5倍以下，大图，直接通过options.inSampleSize进行缩放
            options.inSampleSize = scale;
        }
        bitmap = BitmapFactory.decodeFile(path, options);
        return compressBitmap(bitmap, maxFileSize);
    }

    private byte[] compressBitmap(Bitmap bitmap, int maxByteSize) { // 3.循环缩小图片直至合适为止
        ByteArrayOutputStream out = null;
        byte[] bytes = null;
        try {
            out = new ByteArrayOutputStream();
            int quality = 100;
            // Tries quality 100, 90, down to 10, so at most ten encodings. If none fits within
            // maxByteSize, or the thread is interrupted first, bytes stays null.
            for (; quality > 0 && !Thread.currentThread().isInterrupted(); ) {
                // reset empties the buffer so each attempt measures only its own output.
                out.reset();
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
                byte[] compressed = out.toByteArray();
                if (compressed.length > maxByteSize) {
                    quality -= 10;
                } else {
                    bytes = compressed;
                    break;
                }
            }
        } catch (Exception e) {
            // 压缩失败时返回 null
        } finally {
            closeQuietly(out);
        }
        return bytes;
    }

    /**
     * 图片文件转化成 Base64
     */
    public String encodeBase64(String path) {
        // A null or empty path gives null without touching the file system.
        if (TextUtils.isEmpty(path)) return null;
        String base = null;
        FileInputStream in = null;
        try {
            in = new FileInputStream(path);
            byte[] bytes = new byte[in.available()];
            in.read(bytes);
            // Base64.DEFAULT breaks the output into lines, so the string contains newlines.
            base = Base64.encodeToString(bytes, Base64.DEFAULT);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return base;
    }
}
