/*
 * Runs the legacy android.hardware.Camera API as a frame source. configure checks permission, then
 * posts a task to a dedicated handler thread that opens the front or back camera, picks an NV21
 * preview size, corrects the field of view and starts buffered preview into an offscreen
 * SurfaceTexture. Each frame reaches onPreviewFrame, goes to the listener with a timestamp in
 * seconds, and the single buffer is queued again. close and onRelease post to the same thread, so
 * they run in order after a pending open. TAG, state, width, height, facing, listener, fieldOfView
 * and frameCount are not declared here and come from CameraController2.
 */
package com.netease.insightar.camera;

import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import com.netease.insightar.utils.LogUtil;
import com.netease.insightar.view.InsightARPlayer;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Controller for Android regular camera.
 */
class CameraController extends CameraController2 implements Camera.PreviewCallback {

    private Camera camera;
    private Camera.Parameters parameters;
    private SurfaceTexture surfaceTexture;
    /**
     * The one preview buffer, sized for NV21 at the chosen preview size and handed back to the
     * camera after every frame.
     */
    private byte[] previewBuffer = null;

    /**
     * Created on the first configure and reused after that; every open, close and exposure task
     * runs on its looper thread.
     */
    private Handler cameraHandler = null;
    private HandlerThread handlerThread = null;

    /**
     * Keeps sizes whose width and height are both multiples of 16, whose height lies from 480 to
     * preferHeight inclusive, and whose width is exactly 16:9 or 4:3 of the height after
     * truncation, then returns the largest by area, or null if none pass. For example, with
     * preferHeight 1080, 1280x720 passes because 720 * 16 / 9 = 1280.
     */
    private Camera.Size findPreviewSize(List<Camera.Size> sizes, int preferHeight) {
        List<Camera.Size> bigEnough = new ArrayList<>();
        for (Camera.Size option : sizes) {
            // Both remainders are non-negative, so the sum is zero only when each one is zero.
            if (option.height % 16 + option.width % 16 != 0) {
                continue;
            }
            if (option.height < 480 || option.height > preferHeight) {
                continue;
            }
            if (option.width == (int)(option.height * (16.0f / 9)) ||
                    option.width == (int)(option.height * (4.0f / 3))) {
                bigEnough.add(option);
            }
        }
        if (bigEnough.isEmpty()) {
            return null;
        }

        return Collections.max(bigEnough, new SizeComparator());
    }

    /**
     * Compares two {@code Size}s based on their areas.
     */
    private class SizeComparator implements Comparator<Camera.Size> {

        @Override
        public int compare(Camera.Size lhs, Camera.Size rhs) {
            // We cast here to ensure the multiplications won't overflow
            return Long.signum((long) lhs.width * lhs.height -
                    (long) rhs.width * rhs.height);
        }

    }

    /**
     * The new texture is only a preview target; frames are read through the buffered callback, not
     * from the texture.
     */
    CameraController() {
        TAG = CameraController.class.getSimpleName();
        if (surfaceTexture == null) {
            surfaceTexture = new SurfaceTexture(10);
        }
        state = STATE_NONE;
    }

    /**
     * The Camera API used here does not report aperture, exposure time or ISO, so these three
     * getters return 0.
     */
    @Override
    public float getAperture() {
        return 0f;
    }

    @Override
    public float getExposureTime() {
        return 0f;
    }

    @Override
    public float getIso() {
        return 0f;
    }

    @Override
    public int configure(Context appContext, int cameraFacing, int pixel, boolean fastConnection) {
        super.configure(appContext, cameraFacing, pixel, fastConnection);
        state = STATE_OPENING;

        if (InsightARPlayer.checkPermission(appContext) == 1) {
            LogUtil.e(TAG, "PERMMISION ERR");
            state = STATE_CLOSED;
            if (listener != null)
                listener.onCameraError(2);
            return 3;
        }

        if (cameraHandler == null) {
            handlerThread = new HandlerThread("CameraHandlerThread");
            handlerThread.start();
            cameraHandler = new Handler(handlerThread.getLooper());
        }
        cameraHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // A facing of 0 selects the front camera; any other value selects the back
                    // one.
                    camera = Camera.open(facing == 0 ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK);
                } catch (Exception exp) {
                    // camera keeps its old value, normally null, so the check below also fires and
                    // reports error 4 after error 1.
                    LogUtil.e(TAG, "ERR_CAMERA_OPEN_FAIL :\n" + exp.getMessage());
                    state = STATE_CLOSED;
                    if (listener != null)
                        listener.onCameraError(1);
                }

                if (camera == null) {
                    LogUtil.e(TAG, "ERR_CAMERA_OPEN_FAIL null");
                    state = STATE_CLOSED;
                    if (listener != null)
                        listener.onCameraError(4);
                    return;
                }
                try {
                    // Reads the private field mHasPermission by reflection; if it is missing or
                    // unreadable, the exception is swallowed and opening goes on.
                    Field m = camera.getClass().getDeclaredField(
                            "mHasPermission");
                    m.setAccessible(true);
                    if (!(boolean)m.get(camera)) {
                        LogUtil.e(TAG, "ERR_CAMERA_OPEN_FAIL:no permission");
                        if (listener != null)
                            listener.onCameraError(2);
                        state = STATE_CLOSED;
                        camera.release();
                        camera = null;
                        return;
                    }
                } catch (Exception exp) {

                }

                try {
                    parameters = camera.getParameters();
                } catch (Exception exp) {
                    LogUtil.e(TAG, "ERR_CAMERA_OPEN_FAIL getParameters");
                    state = STATE_CLOSED;
                    if (listener != null)
                        listener.onCameraError(4);
                    camera.release();
                    camera = null;
                    return;
                }

                // 设置返回的视频分辨率
                parameters.setPreviewFormat(ImageFormat.NV21);
                format = ImageFormat.NV21;
                List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
                // Finds the largest-area supported size. It is used only as the sensor's full
                // aspect ratio for the field-of-view correction below.
                int maxPreviewWidth = 1;
                int maxPreviewHeight = 1;
                Camera.Size bigEnoughSize = sizes.get(0);
                for(Camera.Size temp : sizes) {
                    if(temp.width * temp.height > maxPreviewWidth * maxPreviewHeight) {
                        maxPreviewWidth = temp.width;
                        maxPreviewHeight = temp.height;
                        bigEnoughSize = temp;
                    }
                }

                // The current width is passed as the height cap.
                Camera.Size resolutionSize = findPreviewSize(sizes, width);
                // 若无合适尺寸，设置默认值
                if (resolutionSize == null) {
                    width = 640;
                    height = 480;
                } else {
                    width = resolutionSize.width;
                    height = resolutionSize.height;
                }

                parameters.setPreviewSize(width, height);

                // Runs before setParameters, so when continuous-video focus is supported, the
                // preview size and focus mode are written together. If autoFocusEnabled is still
                // true from an earlier session, the focus mode is skipped.
                startAutoFocus();
                parameters.setRecordingHint(true);
                camera.setParameters(parameters);
                // Parameters are read back and width and height are taken from them, so the sizes
                // match what the camera accepted.
                parameters = camera.getParameters();

                width = parameters.getPreviewSize().width;
                height = parameters.getPreviewSize().height;

                fieldOfView = parameters.getHorizontalViewAngle();
                float fieldOfViewV = parameters.getVerticalViewAngle();
                double screenRatio = width * 1.0d / height;
                double cameraRatio = bigEnoughSize.width * 1.0d / bigEnoughSize.height;
                double tanX = Math.tan(Math.toRadians(fieldOfView * 0.5d));
                double tanY = Math.tan(Math.toRadians(fieldOfViewV * 0.5d));
                // Narrows the axis that the preview crops. For example, a 1280x720 preview (1.78)
                // against a 4000x3000 sensor (1.33) scales tanY by 0.75. fieldOfViewV is local and
                // only logged, and only fieldOfView is kept.
                if (screenRatio < cameraRatio) {
                    fieldOfView = ((float) Math.toDegrees(Math.atan(tanX * screenRatio / cameraRatio))) * 2;
                } else if (screenRatio > cameraRatio) {
                    fieldOfViewV = ((float) Math.toDegrees(Math.atan(tanY * cameraRatio / screenRatio))) * 2;
                }

                Log.i(TAG, "--camera onOpened: width:" + width + ",height:"+ height + "\n fovX:" + fieldOfView + ",fovY" + fieldOfViewV + ",format:" + format);
                // The listener hears of the open before the texture is attached; if attaching
                // fails below, it then gets error 4.
                state = STATE_PREVIEW;
                if (listener != null) {
                    listener.onCameraOpened();
                }

                // 设置回调缓存
                previewBuffer = new byte[width * height * 3 / 2];
                // NV21 needs 1.5 bytes per pixel, so 1280x720 gives 1,382,400 bytes.
                camera.addCallbackBuffer(previewBuffer);


                // 开始摄影机预览
                try {
                    camera.setPreviewTexture(surfaceTexture);
                } catch (IOException e) {
                    LogUtil.i(TAG, "--camera setPreviewTexture failed");
                    state = STATE_CLOSED;
                    if (listener != null)
                        listener.onCameraError(4);
                    camera.release();
                    camera = null;
                    return;
                }
                // In buffer mode a frame is delivered only while a queued buffer is free, so
                // onPreviewFrame must queue it again.
                camera.setPreviewCallbackWithBuffer(CameraController.this);
                camera.startPreview();

            }
        });
        return 0;
    }

    @Override
    public void startAutoFocus() {
        if (camera == null) {
            return;
        }
        if (parameters == null) {
            parameters = camera.getParameters();
        }
        if (autoFocusEnabled) {
            return;
        }

        if (parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
            camera.setParameters(parameters);
        }

        autoFocusEnabled = true;
    }

    @Override
    public void cancelAutoFocus() {
        if (!autoFocusEnabled) {
            return;
        }
        autoFocusEnabled = false;
    }


    /**
     * Closes the camera and stops sending frames.
     */
    @Override
    public int close() {
        super.close();
        // With no handler there is nothing to post. Both paths return 1.
        if (cameraHandler == null) {
            return 1;
        }

        // Runs after any open task still queued, so a close right after configure still releases
        // the camera. The handler thread is left running for reuse.
        cameraHandler.post(new Runnable() {
            @Override
            public void run() {
                if (camera == null) {
                    return;
                }
                // Preview is stopped and the callback cleared before release, so no frame arrives
                // for a released camera.
                camera.stopPreview();
                camera.setPreviewCallback(null);
                camera.addCallbackBuffer(null);
                try {
                    camera.setPreviewTexture(null);
                } catch (IOException e) {
                }
                camera.release();
                camera = null;

                Log.i(TAG, "--camera onClosed");
                state = STATE_CLOSED;
                if (listener != null)
                    listener.onCameraDisconnected();
            }
        });

        return 1;
    }

    @Override
    public void onRelease() {
        if (cameraHandler == null) {
            LogUtil.w(TAG, "-ar- lockAE() Failed : Camera Handler is null");
            return;
        }
        cameraHandler.post(new Runnable() {
            @Override
            public void run() {
                boolean auto_exposure = false;
                try {
                    auto_exposure = parameters.getAutoExposureLock();
                } catch (Exception exp) {
                    LogUtil.w(TAG, "-ar- lockAE() Failed : getAutoExposureLock() error ");
                }
                if (auto_exposure)
                    return;

                try {
                    parameters.setAutoExposureLock(true);
                    camera.setParameters(parameters);
                    parameters = camera.getParameters();
                } catch (Exception exp) {
                    exp.printStackTrace();
                    LogUtil.w(TAG, "-ar- lockAE() Failed");
                }
            }
        });
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // Wall-clock milliseconds turned into seconds, so 1500 ms becomes 1.5.
        double timestamp = System.currentTimeMillis()/1000.0;
        if (listener != null) {
            listener.onFrameData(data, timestamp);
        }
        // The same buffer is queued again once the listener returns, so the next frame overwrites
        // data. this.camera is used because the parameter shadows the field.
        this.camera.addCallbackBuffer(previewBuffer);
        ++frameCount;
    }
}
