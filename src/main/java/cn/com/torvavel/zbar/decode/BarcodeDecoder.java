/*
 * Reads barcode data from bitmaps or image files with ImageScanner. Both bitmap paths copy the
 * pixels into an RGB4 Image, convert it to Y800, scan it, and return the data of the last symbol
 * found, or null when nothing is found. decodeFile loads the image at full size and uses
 * decodeBitmap's longer scanner configuration. decodeQrFile downsamples the image, draws it in
 * gray, and uses decodeQrBitmap's shorter configuration. Both file methods return an empty string
 * when the file cannot be decoded into a bitmap.
 */
package cn.com.torvavel.zbar.decode;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

import cn.bertsir.zbar.Qr.Image;
import cn.bertsir.zbar.Qr.ImageScanner;
import cn.bertsir.zbar.Qr.Symbol;

public class BarcodeDecoder {

    private static BarcodeDecoder instance;

    /** 压缩图片文件 */
    private Bitmap decodeSampledBitmap(String path) {
        // The first decode fills only outWidth and outHeight, which are needed to choose the
        // sample size.
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // Read only the image bounds first
        BitmapFactory.decodeFile(path, options);
        options.inJustDecodeBounds = false;
        // Calculate inSampleSize
        final int h = (int) (options.outHeight / 800f);
        final int w = (int) (options.outWidth / 800f);
        // Example: 3200x2400 gives h=3, w=4, so inSampleSize is 4, about 800x600. Images under 800
        // pixels on both sides give 0, which is raised to 1. BitmapFactory applies powers of 2, so
        // 3 acts as 2.
        options.inSampleSize = Math.max(h, w);
        if (options.inSampleSize <= 0) {
            options.inSampleSize = 1;
        }

        // 16-bit pixels without alpha use half the memory of ARGB_8888.
        options.inPreferredConfig = Bitmap.Config.RGB_565;

        return BitmapFactory.decodeFile(path, options);
    }

    public static BarcodeDecoder getInstance() {
        if (null == instance) {
            instance = new BarcodeDecoder();
        }
        return instance;
    }

    /** 转灰度 */
    private Bitmap toGrayscale(Bitmap bmpOriginal) {
        final int height = bmpOriginal.getHeight();
        final int width = bmpOriginal.getWidth();
        final Bitmap bmpGrayscale = Bitmap.createBitmap(width, height,
                Bitmap.Config.RGB_565);
        final Canvas c = new Canvas(bmpGrayscale);
        final Paint paint = new Paint();
        final ColorMatrix cm = new ColorMatrix();
        cm.setSaturation(0);
        final ColorMatrixColorFilter f = new ColorMatrixColorFilter(cm);
        paint.setColorFilter(f);
        c.drawBitmap(bmpOriginal, 0, 0, paint);
        return bmpGrayscale;
    }

    /**
     * The caller keeps ownership of barcode; it is not recycled here. The pixel array holds width
     * times height ints.
     */
    public String decodeBitmap(Bitmap barcode) {
        String data = null;
        int[] pix = null;
        int w = barcode.getWidth();
        int h = barcode.getHeight();
        pix = new int[w * h];
        barcode.getPixels(pix, 0, w, 0, 0, w, h);
        Image baseimage = new Image(w, h, "RGB4");
        baseimage.setData(pix);
        ImageScanner reader = new ImageScanner();
        reader.setConfig(0, 0, 0);
        reader.setConfig(128, 0, 1);
        reader.setConfig(39, 0, 1);
        reader.setConfig(13, 0, 1);
        reader.setConfig(8, 0, 1);
        reader.setConfig(12, 0, 1);
        reader.setConfig(9, 0, 1);
        Image grayImage = baseimage.convert("Y800");
        int result = reader.scanImage(grayImage);
        // A non-zero result means at least one symbol was found. The loop overwrites data, so with
        // several symbols the last one wins.
        if (result != 0) {
            for (final Symbol sym : reader.getResults()) {
                data = sym.getData();
            }
        }
        return data;
    }

    /**
     * Decodes without downsampling. The result is an empty string if the file cannot be read, or
     * null if no symbol is found.
     */
    public String decodeFile(String filePath) {
        Bitmap sBitmap = BitmapFactory.decodeFile(filePath);
        if (sBitmap != null) {
            return decodeBitmap(sBitmap);
        } else {
            return "";
        }
    }

    public String decodeQrBitmap(Bitmap barcode) throws Exception {
        String data = null;
        int[] pix = null;
        int w = barcode.getWidth();
        int h = barcode.getHeight();
        pix = new int[w * h];
        barcode.getPixels(pix, 0, w, 0, 0, w, h);
        Image baseimage = new Image(w, h, "RGB4");
        baseimage.setData(pix);
        ImageScanner reader = new ImageScanner();
        reader.setConfig(0, 0, 0);
        reader.setConfig(64, 0, 1);
        Image grayImage = baseimage.convert("Y800");
        int result = reader.scanImage(grayImage);
        if (result != 0) {
            for (final Symbol sym : reader.getResults()) {
                data = sym.getData();
            }
        }
        // The passed bitmap is recycled here, so callers must not use it afterwards.
        barcode.recycle();
        return data;
    }

    public String decodeQrFile(String filePath) throws Exception {
        // The sampled bitmap is replaced by its grayscale copy, and decodeQrBitmap recycles that
        // copy.
        Bitmap sBitmap = decodeSampledBitmap(filePath);
        if (sBitmap != null) {
            sBitmap = toGrayscale(sBitmap);
            return decodeQrBitmap(sBitmap);
        } else {
            return "";
        }
    }

}
