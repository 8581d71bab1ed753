/*
 * Wraps the renderer given to setRenderer in CaptureRenderer, which draws each real frame first
 * and can then read that frame back into a Bitmap on the GL thread. A screenshot request set
 * through setScreenshotCallback is served once, at the next frame, and delivered on the UI thread
 * through post. While a gesture callback is set and isLoading is false, a capture also runs every
 * 62 frames. Any capture is passed to the gesture callback when isHand is true.
 */
package cn.torvavel.ar.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLException;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

import androidx.annotation.WorkerThread;

import cn.torvavel.ar.BytesEncoder;

import com.selrovel.core.utils.LogUtil2;

import java.nio.IntBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class ARGLSurfaceView extends GLSurfaceView {
    private ScreenshotCallback screenshotCallback;
    private GestureCallback gestureCallback;
    private boolean isHand;
    private boolean isLoading;
    /**
     * Starting at 50, the first periodic capture happens on the 12th frame instead of the 62nd.
     */
    private int frameCount = 50;
    private BytesEncoder arEngine;

    public ARGLSurfaceView(Context context) {
        super(context);
    }

    public void setScreenshotCallback(ScreenshotCallback screenshotCallback) {
        synchronized (this) {
            this.screenshotCallback = screenshotCallback;
        }
    }

    public void setGestureCallBack(GestureCallback callback) {
        this.gestureCallback = callback;
    }

    public void setIsHand(boolean isHand) {
        this.isHand = isHand;
    }

    public void setLoading(boolean isLoading) {
        this.isLoading = isLoading;
    }

    @Override
    public void setRenderer(Renderer renderer) {
        // Only the wrapper is registered with GLSurfaceView, so the delegate's callbacks always
        // run through CaptureRenderer.
        super.setRenderer(new CaptureRenderer(renderer));
        arEngine = new BytesEncoder();
    }

    public interface ScreenshotCallback {
        void onScreenshot(Bitmap bitmap);
    }

    public interface GestureCallback {
        void onCapture(Bitmap bitmap);
    }

    private class CaptureRenderer implements GLSurfaceView.Renderer {
        Renderer delegate;

        public CaptureRenderer(Renderer renderer) {
            delegate = renderer;
        }

        Bitmap captureBitmap(int x, int y, int w, int h, GL10 gl) throws OutOfMemoryError {
            // b receives the raw read and bt the corrected copy, each w*h ints; a 1080x1920
            // surface needs two arrays of 2,073,600 ints.
            int b[] = new int[w * h];
            int bt[] = new int[w * h];
            IntBuffer ib = IntBuffer.wrap(b);
            ib.position(0);
            try {
                gl.glReadPixels(x, y, w, h, GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, ib);
                // Swap red and blue channels and flip the rows vertically
                for (int i = 0, k = 0; i < h; i++, k++) {
                    for (int j = 0; j < w; j++) {
                        int pix = b[i * w + j];
                        int pb = (pix >> 16) & 0xff;
                        int pr = (pix << 16) & 0x00ff0000;
                        // Bits 16-23 and bits 0-7 trade places and the rest stays: pix 0x11223344
                        // gives pb 0x22, pr 0x00440000 and kept bits 0x11003300, so pix1 is
                        // 0x11443322.
                        int pix1 = (pix & 0xff00ff00) | pr | pb;
                        // k always equals i, so row i lands in row h-1-i; glReadPixels returns
                        // rows bottom-up while Bitmap rows run top-down.
                        bt[(h - k - 1) * w + j] = pix1;
                    }
                }
            } catch (GLException e) {
                // On a failed read the screenshot callback receives null.
                return null;
            }


            // RGB_565 keeps no alpha and stores 5-6-5 bits per colour.
            Bitmap bmp = Bitmap.createBitmap(bt, w, h, Bitmap.Config.RGB_565);
            // Runs on the GL thread for both screenshot and periodic captures.
            if (isHand && gestureCallback != null) {
                gestureCallback.onCapture(bmp);
            }
            return bmp;
        }

        @Override
        @WorkerThread
        public void onDrawFrame(GL10 gl) {
            delegate.onDrawFrame(gl);
            ScreenshotCallback callback;
            // Reading and clearing under the same lock that setScreenshotCallback takes means each
            // request is served by exactly one frame.
            synchronized (ARGLSurfaceView.this) {
                callback = screenshotCallback;
                screenshotCallback = null;
            }
            if (callback != null) {
                // Runs after delegate.onDrawFrame, so the read sees the frame just rendered.
                final Bitmap bitmap = captureBitmap(0, 0, getWidth(), getHeight(), gl);
                post(() -> callback.onScreenshot(bitmap));
            }
            if (gestureCallback != null && !isLoading) {
                // The test uses the value before the increment: from 0, values 0 through 60 fail,
                // and the 62nd frame captures and resets the counter.
                if (frameCount++ > 60) {
                    LogUtil2.d("easy_ar", "开始进入bytes处理");
                    captureBitmap(0, 0, getWidth(), getHeight(), gl);
                    frameCount = 0;
                }

            }
        }

        @Override
        public void onSurfaceChanged(GL10 gl, int width, int height) {
            delegate.onSurfaceChanged(gl, width, height);
        }

        @Override
        public void onSurfaceCreated(GL10 gl, EGLConfig config) {
            delegate.onSurfaceCreated(gl, config);
        }
    }

    public ARGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
