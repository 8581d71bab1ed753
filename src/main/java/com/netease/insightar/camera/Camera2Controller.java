/*
 * Opens one camera through the camera2 API on its own background thread, streams its frames into
 * an ImageReader, copies each frame's planes into one reused byte array, and hands that array and
 * a timestamp in seconds to the listener. configure resets the shared counters, picks a camera,
 * size and field of view in selectCamera, takes the semaphore and calls openCamera. onOpened then
 * builds the reader and the capture session, and onConfigured starts the repeating request that
 * feeds onImageAvailable. The state field, the listener and the counters live in the base class
 * and are written from both the caller's thread and the background thread.
 */
package com.netease.insightar.camera;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.Point;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.Image;
import android.media.ImageReader;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;
import android.util.Size;
import android.util.SizeF;
import android.view.Surface;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.netease.insightar.utils.LogUtil;
import com.netease.insightar.view.InsightARPlayer;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

/**
 * 对应的相机内部实现类
 */
class Camera2Controller extends CameraController2 {

    /**
     * Single-permit semaphore made in configure: configure takes the permit before openCamera,
     * onOpened gives it back, and close takes it again before closing the device. A null value
     * marks that no open is pending or active, so close returns early.
     */
    private Semaphore cameraLock = null;

    private CameraDevice cameraDevice;
    private CameraCaptureSession captureSession;
    private CaptureRequest previewRequest;
    private CaptureRequest.Builder requestBuilder;
    private ImageReader imageReader;
    private Handler backgroundHandler;

    private HandlerThread handlerThread;
    private String cameraId;

    /**
     * Staging buffer that the plane data is written into; it has the same length as frameData so
     * one flip and get fills the array.
     */
    private ByteBuffer yuvBuffer;
    /**
     * Reused for every frame and passed to the listener, so its contents are overwritten by the
     * next image; it is allocated only when the format is YUV_420_888.
     */
    private byte[] frameData;

    /**
     * Replaces the base class's shared static tag, so log lines from both classes carry this
     * class's name once it is built.
     */
    Camera2Controller() {
        TAG = Camera2Controller.class.getSimpleName();
    }


    /**
     * Called from onOpened after createImageReader, because the request and the session both need
     * the reader's surface; on any failure the state becomes STATE_CLOSED and no session is
     * created.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void createCaptureSession() {
        if (cameraDevice == null) {
            state = STATE_NONE;
            return;
        }
        try {
            requestBuilder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_RECORD);
        } catch (Exception e) {
            e.printStackTrace();
            state = STATE_CLOSED;
            LogUtil.e(TAG, "-ar- camera createCaptureRequest Error:" + Log.getStackTraceString(e));
            return;
        }
        // The reader's surface is the only output, so frames reach this class only through
        // imageListener and nothing is drawn to a view.
        List<Surface> surfaces = Collections.singletonList(imageReader.getSurface());
        requestBuilder.addTarget(imageReader.getSurface());

        try {
            cameraDevice.createCaptureSession(surfaces, sessionStateCallback, backgroundHandler);
        } catch (Exception e) {
            e.printStackTrace();
            state = STATE_CLOSED;
            LogUtil.e(TAG, "-ar- camera createCaptureSession Error:" + Log.getStackTraceString(e));
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void closeCaptureSession() {
        // Aborts in-flight captures, stops the repeating request, then closes; in the normal path
        // the session's onClosed callback sets captureSession to null, and here that happens only
        // when an IllegalStateException is caught.
        if (null != captureSession) {
            try {
                captureSession.abortCaptures();
                captureSession.stopRepeating();
                captureSession.close();
            } catch (CameraAccessException e) {
                e.printStackTrace();
                LogUtil.e(TAG, "-ar- camera capture stop repeat session error:" + Log.getStackTraceString(e));
            } catch (IllegalStateException e) {
                e.printStackTrace();
                LogUtil.e(TAG, "-ar- camera capture stop repeat session error:" + Log.getStackTraceString(e));
                captureSession = null;
            }
        }
    }

    /**
     * Any thread left from an earlier configure is quit first, so only one camera thread and
     * handler exist; the handler is used for the device, session, capture and image callbacks.
     */
    private void startBackgroundThread() {
        if (handlerThread != null) {
            stopBackgroundThread();
        }
        handlerThread = new HandlerThread("Camera2");
        handlerThread.start();
        backgroundHandler = new Handler(handlerThread.getLooper());
    }

    // Quits the background thread once its pending messages are handled.
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void stopBackgroundThread() {
        if (handlerThread != null) {
            handlerThread.quitSafely();
            handlerThread = null;
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void createImageReader() {
        // Up to 7 images may be held at once; the listener runs on the background handler.
        imageReader = ImageReader.newInstance(width, height, format , 7);
        imageReader.setOnImageAvailableListener(imageListener, backgroundHandler);
        if (format == ImageFormat.YUV_420_888) {
            // Twice the pixel count, for example 640x480 gives 614400 bytes, which is where both
            // copy paths in onImageAvailable leave the buffer position before the flip.
            frameData = new byte[width * height * 2];
            yuvBuffer = ByteBuffer.allocate(frameData.length);
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void releaseImageReader() {
        if (imageReader != null) {
            // The listener is removed before close, so no further image callback is delivered to
            // this reader once it is released.
            imageReader.setOnImageAvailableListener(null, null);
            imageReader.close();
            imageReader = null;
        }
        if (yuvBuffer != null) {
            yuvBuffer.clear();
            yuvBuffer = null;
        }
    }

    /**
     * Scheduled in onOpened and cancelled when the device opens again or disconnects.
     */
    private TimerTask openTimeoutTask;

    /**
     * Device callbacks run on backgroundHandler. Each terminal path releases the reader, clears
     * the device and the lock, and sets STATE_CLOSED before it tells the listener.
     */
    @SuppressLint("NewApi")
    private CameraDevice.StateCallback deviceStateCallback = new CameraDevice.StateCallback()
    {
        @Override
        public void onClosed(@NonNull CameraDevice device) {
            Log.i(TAG, "-ar- CameraDevice.State onClosed");
            releaseImageReader();
            // Releasing and clearing the lock here means a later close returns 0 at once instead
            // of waiting on the permit it already holds.
            if (cameraLock != null) {
                cameraLock.release();
                cameraLock = null;
            }
            cameraDevice = null;
            state = STATE_CLOSED;
            if (listener != null) {
                listener.onCameraDisconnected();
            }
        }

        @Override
        public void onDisconnected(@NonNull CameraDevice device) {
            Log.e(TAG, "-ar- CameraDevice.State onDisconnected");
            releaseImageReader();
            if (openTimeoutTask != null) {
                openTimeoutTask.cancel();
                openTimeoutTask = null;
            }
            device.close();
            cameraDevice = null;
            if (cameraLock != null) {
                cameraLock.release();
                cameraLock = null;
            }
            state = STATE_CLOSED;
            if (listener != null) {
                listener.onCameraDisconnected();
            }
        }

        @Override
        public void onError(@NonNull CameraDevice device, int error) {
            Log.e(TAG, "-ar- CameraDevice.State onError:" + error);
            releaseImageReader();
            device.close();
            cameraDevice = null;
            stopBackgroundThread();
            if (cameraLock != null) {
                cameraLock.release();
                cameraLock = null;
            }
            state = STATE_CLOSED;
            // Maps camera2 error constants onto the codes the listener receives: the in-use,
            // max-in-use and disabled errors give 4, the device and service errors give 1, and any
            // other value gives 5.
            int errorCode;
            switch (error) {
                case CameraDevice.StateCallback.ERROR_CAMERA_IN_USE:
                case CameraDevice.StateCallback.ERROR_MAX_CAMERAS_IN_USE:
                case CameraDevice.StateCallback.ERROR_CAMERA_DISABLED:
                    errorCode = 4;
                    break;
                case CameraDevice.StateCallback.ERROR_CAMERA_DEVICE:
                case CameraDevice.StateCallback.ERROR_CAMERA_SERVICE:
                    errorCode = 1;
                    break;
                default:
                    errorCode = 5;
                    break;
            }
            if (listener != null) {
                listener.onCameraError(errorCode);
            }
        }

        @Override
        public void onOpened(@NonNull CameraDevice camera) {
            Log.i(TAG, "-ar- camera onOpened:" + camera);
            cameraDevice = camera;
            if (openTimeoutTask != null) {
                openTimeoutTask.cancel();
            }
            // 2500 ms after opening, if no image has arrived (frameCount is still 0) while the
            // state is STATE_PREVIEW, the listener gets error 3; if the state is not yet preview
            // at that moment, nothing is reported.
            openTimeoutTask = new TimerTask() {
                @Override
                public void run() {
                    if (frameCount == 0 && state == STATE_PREVIEW) {
                        if (listener != null) {
                            listener.onCameraError(3);
                        }
                    }
                }
            };
            // Each open creates a new Timer for this single task.
            Timer timer = new Timer();
            timer.schedule(openTimeoutTask, 2500);

            // The reader must exist before the session, since createCaptureSession reads its
            // surface.
            createImageReader();
            createCaptureSession();
            // Gives back the permit configure took, but keeps the semaphore, so close can acquire
            // it and wait for onClosed to release it.
            if (cameraLock != null) {
                cameraLock.release();
            }

            if (listener != null) {
                listener.onCameraOpened();
            }
        }
    };

    @SuppressLint("NewApi")
    private CameraCaptureSession.StateCallback sessionStateCallback = new CameraCaptureSession.StateCallback() {

        // Detaches the reader from the builder and clears the session, so startAutoFocus and
        // cancelAutoFocus do nothing until a new session is configured.
        @Override
        public void onClosed(@NonNull CameraCaptureSession session) {
            LogUtil.i(TAG, "--CaptureSession.State onClosed");
            if (requestBuilder != null) {
                if (imageReader != null) {
                    imageReader.setOnImageAvailableListener(null, null);
                    requestBuilder.removeTarget(imageReader.getSurface());
                }
                requestBuilder = null;
            }
            captureSession = null;
            state = STATE_CLOSED;
        }

        @Override
        public void onConfigureFailed(@NonNull CameraCaptureSession session) {
            LogUtil.e(TAG, "--CaptureSession.State onConfigureFailed");
            if (requestBuilder != null) {
                if (imageReader != null) {
                    imageReader.setOnImageAvailableListener(null, null);
                    requestBuilder.removeTarget(imageReader.getSurface());
                }
                requestBuilder = null;
            }
            state = STATE_CLOSED;
        }

        @Override
        public void onConfigured(@NonNull CameraCaptureSession session) {
            LogUtil.i(TAG, "--CaptureSession.State onConfigured");
            if (cameraDevice == null) {
                state = STATE_NONE;
                return;
            }
            captureSession = session;
            try {
                // The session starts in continuous video autofocus, which is why autoFocusEnabled
                // is set to true; previewRequest is kept so the aperture, exposure and ISO getters
                // can read from it.
                requestBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_VIDEO);
                previewRequest = requestBuilder.build();
                session.setRepeatingRequest(previewRequest, captureCallback, backgroundHandler);
                state = STATE_PREVIEW;
                autoFocusEnabled = true;
            } catch (Exception e) {
                e.printStackTrace();
                state = STATE_CLOSED;
                LogUtil.e(TAG, "--camera setRepeatingRequest Error:" + Log.getStackTraceString(e));
            }
        }
    };
    @SuppressLint("NewApi")
    private CameraCaptureSession.CaptureCallback captureCallback = new CameraCaptureSession.CaptureCallback() {

        @Override
        public void onCaptureStarted(@NonNull CameraCaptureSession session, @NonNull CaptureRequest request, long timestamp, long frameNumber) {

        }

        @Override
        public void onCaptureProgressed(@NonNull CameraCaptureSession session, @NonNull CaptureRequest request, @NonNull CaptureResult partialResult) {

        }

        @Override
        public void onCaptureCompleted(@NonNull CameraCaptureSession session, @NonNull CaptureRequest request, @NonNull TotalCaptureResult result) {

        }

        @Override
        public void onCaptureFailed(@NonNull CameraCaptureSession session, @NonNull CaptureRequest request, @NonNull CaptureFailure failure) {
            LogUtil.i(TAG, "--CaptureSession.Capture onCaptureFailed");
        }

        @Override
        public void onCaptureSequenceCompleted(@NonNull CameraCaptureSession session, int sequenceId, long frameNumber) {
            LogUtil.i(TAG, "--CaptureSession.Capture onCaptureSequenceCompleted");
        }

        @Override
        public void onCaptureSequenceAborted(@NonNull CameraCaptureSession session, int sequenceId) {
            LogUtil.e(TAG, "--CaptureSession.Capture onCaptureSequenceAborted");
        }

        @Override
        @TargetApi(Build.VERSION_CODES.N)
        public void onCaptureBufferLost(@NonNull CameraCaptureSession session, @NonNull CaptureRequest request, @NonNull Surface target, long frameNumber) {
            LogUtil.e(TAG, "--CaptureSession.Capture onCaptureBufferLost");
        }
    };

    @SuppressLint("NewApi")
    private ImageReader.OnImageAvailableListener imageListener = new ImageReader.OnImageAvailableListener() {
        @Override
        public void onImageAvailable(ImageReader reader) {
            // Counted before any check, so frames that are dropped still count toward the frame
            // rate, the open timer and the 600-frame check.
            frameCount++;
            if (yuvBuffer == null || frameData == null) {
                return;
            }

            Image image = reader.acquireNextImage();
            if (image == null) {
                return;
            }
            int format = image.getFormat();
            Image.Plane[] planes = image.getPlanes();
            int bufSize = image.getWidth() * image.getHeight();
            if (format == ImageFormat.YUV_420_888) {
                // A chroma pixel stride of 1 means U and V are stored as separate planes, and the
                // frame is then reported as FORMAT_PACKED_YUV instead of YUV_420_888.
                if (planes[1].getPixelStride() == 1) {
                    format = FORMAT_PACKED_YUV;
                }
                // The listener hears onCameraChanged only when the detected layout differs from
                // the stored format; configure sets that to YUV_420_888, so a packed stream
                // reports once and later frames do not.
                if (format != Camera2Controller.this.format) {
                    Camera2Controller.this.format = format;
                    if (listener != null) {
                        listener.onCameraChanged();
                    }
                }
                // Copy the Y, U and V planes one after another into the frame buffer
                if (format == ImageFormat.YUV_420_888) {
                    // For 640x480 with a chroma pixel stride of 2, bufSize is 307200: U goes at
                    // 307200, V at 307200 + 2*307200/4 = 460800, and the final position is 614400,
                    // the full frameData length.
                    int curIndex = 0;
                    yuvBuffer.clear();
                    yuvBuffer.put(planes[0].getBuffer());

                    curIndex += bufSize;
                    yuvBuffer.position(curIndex);
                    yuvBuffer.put(planes[1].getBuffer());

                    curIndex += planes[1].getPixelStride() * bufSize / 4;
                    yuvBuffer.position(curIndex);
                    yuvBuffer.put(planes[2].getBuffer());

                    curIndex += bufSize * planes[2].getPixelStride() / 4;
                    yuvBuffer.position(curIndex);
                    yuvBuffer.flip();
                    yuvBuffer.get(frameData);
                } else {
                    // Packed layout: U starts at bufSize and V at bufSize + bufSize/2; the final
                    // position of 2*bufSize makes flip set the limit to frameData's length.
                    int curIndex = 0;
                    yuvBuffer.clear();
                    yuvBuffer.put(planes[0].getBuffer());

                    curIndex += bufSize;
                    yuvBuffer.position(curIndex);
                    yuvBuffer.put(planes[1].getBuffer());

                    curIndex += bufSize / 2;
                    yuvBuffer.position(curIndex);
                    yuvBuffer.put(planes[2].getBuffer());

                    yuvBuffer.position(curIndex + bufSize / 2);
                    yuvBuffer.flip();
                    yuvBuffer.get(frameData);
                }
                // Rewinding leaves the buffer at position 0 for the next frame's clear and put.
                yuvBuffer.rewind();
                // The first frame after configure or close fixes the time base: the wall clock in
                // seconds and that frame's sensor timestamp converted from nanoseconds.
                if (sampleCount <= 0) {
                    baseTimeSeconds = System.currentTimeMillis() / 1000.0;
                    frameTimeOffset = (double)image.getTimestamp() / 1e9;
                    sampleCount++;
                }
                if (listener != null && sampleCount > 0) {
                    // Later times add the sensor time elapsed since the first frame to the
                    // wall-clock base. For example, a base of 1000.0 s and a first timestamp of
                    // 5.0e9 ns give a frame at 5.033e9 ns the time 1000.033.
                    double time = baseTimeSeconds + (double)image.getTimestamp() / 1e9 - frameTimeOffset;
                    listener.onFrameData(frameData, time);
                }
            }
            image.close();

            // Every 600th counted frame posts a garbage collection request to the background
            // thread.
            if (frameCount % 600 == 0) {
                backgroundHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            LogUtil.d(TAG, "gc when imgCount % 600 == 0");
                            Runtime.getRuntime().gc();
                        } catch (Exception ignore) {
                        }
                    }
                });
            }
        }
    };

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private int selectCamera(Context context) {
        CameraManager cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        String[] cameraIds;
        try {
            cameraIds = cameraManager.getCameraIdList();
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e(TAG, "-ar- camera getCameraIdList Error:" + Log.getStackTraceString(e));
            return 3;
        }
        for (String cameraId : cameraIds) {
            CameraCharacteristics characteristics;
            try {
                characteristics = cameraManager.getCameraCharacteristics(cameraId);
            } catch (Exception e) {
                e.printStackTrace();
                LogUtil.e(TAG, "-ar- camera get Camera Characteristics Error:" + Log.getStackTraceString(e));
                return 3;
            }

            Integer cfacing = characteristics.get(CameraCharacteristics.LENS_FACING);
            // A back request skips only front lenses, so an external lens or a missing facing
            // value is accepted; a front request accepts only front lenses or a missing value.
            if (cameraFacing == FACING_BACK) {
                if (cfacing != null && cfacing == CameraCharacteristics.LENS_FACING_FRONT) {
                    continue;
                }
            } else {
                if (cfacing != null && cfacing != CameraCharacteristics.LENS_FACING_FRONT) {
                    continue;
                }
            }

            StreamConfigurationMap configs  = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
            int orientationInt = 0;
            if (null == configs) {
                continue;
            } else {
                orientationInt = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);
                // Sensor rotation in degrees becomes the code read through getSensorOrientation: 0
                // gives 1, 90 gives 3, 180 gives 2, 270 gives 4; any other value keeps the earlier
                // code, which is 3 by default.
                if(orientationInt == 0)
                {
                    sensorOrientation = 1;
                }
                else if(orientationInt == 90)
                {
                    sensorOrientation = 3;
                }
                else if(orientationInt == 180)
                {
                    sensorOrientation = 2;
                }
                else if(orientationInt == 270)
                {
                    sensorOrientation = 4;
                }
            }

            Point screenSize = new Point();
            WindowManager windowManager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
            windowManager.getDefaultDisplay().getSize(screenSize);

            // The configured width and height are the limits passed in; if no YUV output size
            // passes the filter, 640x480 is used.
            Size size = chooseOptimalSize(configs.getOutputSizes(ImageFormat.YUV_420_888),width, height);
            if (size == null) {
                this.width = 640;
                this.height = 480;
            } else {
                this.width = size.getWidth();
                this.height = size.getHeight();
            }
            double aspectRatio = (double) this.width / this.height;

            float[] focuses = characteristics.get(CameraCharacteristics.LENS_INFO_AVAILABLE_FOCAL_LENGTHS);
            SizeF sensorSize = characteristics.get(CameraCharacteristics.SENSOR_INFO_PHYSICAL_SIZE);

            double sensorAspectRatio = (double) sensorSize.getWidth() / sensorSize.getHeight();
            double sensorRealWidth = sensorSize.getWidth();
            // When the sensor is wider than the chosen image, the width that the image covers is
            // scaled down. For example, a 6.4x3.6 mm sensor (1.78) with a 4:3 image (1.33) gives
            // 6.4*1.33/1.78 = 4.8 mm.
            if(sensorAspectRatio - aspectRatio > 0) {
                sensorRealWidth = sensorRealWidth * aspectRatio / sensorAspectRatio;
            }
            // Horizontal field of view from the first listed focal length: with 4.8 mm and f = 4
            // mm, 2*atan(0.6) is about 61.9 degrees.
            this.fieldOfView = (float) (2.0 * Math.toDegrees(Math.atan(sensorRealWidth / (2.0f * focuses[0]))));

            Log.i(TAG, "-ar- camera params:" + this.width + "," + this.height + " | " + this.fieldOfView + "," + orientationInt + "," + format);
            this.cameraId = cameraId;
            return 0;
        }

        return 3;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private Size chooseOptimalSize(Size[] choices, int width, int height) {

        List<Size> res = new ArrayList<>();
        for (int i = 0; i < choices.length; i++) {
            Size opt = choices[i];
            if(((opt.getHeight() % 16) + (opt.getWidth() % 16)) != 0){
                continue;
            }
            // With width 1280: 1920x1080 fails the 16 check (1080 % 16 = 8), while 1280x720
            // (720*1.7777778 truncates to 1280) and 640x480 pass, and the area comparison picks
            // 1280x720.
            if (opt.getHeight() <= width && opt.getHeight() >= 480 && (opt.getWidth() == (int)(opt.getHeight() * 1.7777778F) || opt.getWidth() == (int)(opt.getHeight() * 1.3333334F))) {
                res.add(opt);
            }
        }
        if (res.size() <= 0) {
            return null;
        } else {
            return Collections.max(res, new SizeAreaComparator());
        }

    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public float getAperture() {
        // Returns -1 before a session is configured; if the request has no aperture set, get
        // returns null, unboxing throws, and 0 is returned.
        if (previewRequest != null) {
            try {
                return previewRequest.get(CaptureRequest.LENS_APERTURE);
            } catch (Exception e) {
                return 0.0f;
            }
        } else {
            return -1.0f;
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public int configure(Context context, int width, int height, boolean front) {
        super.configure(context, width, height, front);
        state = STATE_OPENING;
        int ret = InsightARPlayer.checkPermission(context);
        // A permission result of 1 reports error 2 to the listener, but the return value is still
        // 0.
        if (ret == 1) {
            LogUtil.e(TAG, "-ar- ERR_CAMERA_PERMISION");
            state = STATE_CLOSED;
            if (listener != null) {
                listener.onCameraError(2);
            }
            return 0;
        }

        captureSession = null;
        // A new semaphore for each configure, taken below and released by onOpened or by the
        // exception path.
        cameraLock = new Semaphore(1);
        format = ImageFormat.YUV_420_888;
        startBackgroundThread();
        int code = selectCamera(context);
        if (code != 0) {
            stopBackgroundThread();
            cameraLock = null;
            state = STATE_CLOSED;
            if (listener != null) {
                listener.onCameraError(4);
            }
            return code;
        }
        CameraManager cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        try {
            // Waits up to 2500 ms for the permit; on timeout the listener gets error 3.
            if (cameraLock.tryAcquire(2500, TimeUnit.MILLISECONDS)) {
                cameraManager.openCamera(cameraId, deviceStateCallback, backgroundHandler);
            } else {
                state = STATE_CLOSED;
                if (listener != null) {
                    listener.onCameraError(3);
                }
                return 3;
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e(TAG, "-ar- camera open Error:\n" + Log.getStackTraceString(e));
            state = STATE_CLOSED;
            if (listener != null) {
                listener.onCameraError(1);
            }
            cameraLock.release();
            cameraLock = null;
            stopBackgroundThread();
            return 3;
        }

        return 0;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public float getExposureTime() {
        // Returns -1 before a session exists and 0 when the value is missing; otherwise the
        // nanosecond exposure is multiplied by 1e-8, so 10,000,000 ns gives 0.1.
        if (previewRequest != null) {
            long exposureTime;
            try {
                exposureTime = previewRequest.get(CaptureRequest.SENSOR_EXPOSURE_TIME);
            } catch (Exception e) {
                return 0.0f;
            }
            return exposureTime * 1E-8f;
        } else {
            return -1.0f;
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public float getIso() {
        // Same pattern as getExposureTime: -1 without a request, 0 if the sensitivity is unset.
        if (previewRequest != null) {
            int iso;
            try {
                iso = previewRequest.get(CaptureRequest.SENSOR_SENSITIVITY);
            } catch (Exception e) {
                return 0.0f;
            }
            return iso;
        } else {
            return -1.0f;
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void startAutoFocus() {
        if (!autoFocusEnabled && requestBuilder != null && captureSession != null) {
            try {
                captureSession.stopRepeating();
                requestBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_VIDEO);
                CaptureRequest request = requestBuilder.build();
                captureSession.setRepeatingRequest(request, captureCallback, backgroundHandler);
                autoFocusEnabled = true;
            } catch (Exception e) {
                e.printStackTrace();
                LogUtil.e(TAG, "-ar- camera openAutoFocus Error:" + Log.getStackTraceString(e));
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void cancelAutoFocus() {
        // Switches autofocus off with a fixed lens focus distance of 1.4, using the same stop,
        // rebuild and restart sequence, and clears autoFocusEnabled only if every step succeeds.
        if (autoFocusEnabled && requestBuilder != null && captureSession != null) {
            try {
                captureSession.stopRepeating();
                requestBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_OFF);
                requestBuilder.set(CaptureRequest.LENS_FOCUS_DISTANCE, 1.4f);
                CaptureRequest request = requestBuilder.build();
                captureSession.setRepeatingRequest(request, captureCallback, backgroundHandler);
                autoFocusEnabled = false;
            } catch (Exception e) {
                e.printStackTrace();
                LogUtil.e(TAG, "-ar- camera cancleAutoFocus Error:" + Log.getStackTraceString(e));

            }
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public int close() {
        super.close();
        if (cameraLock == null) {
            return 0;
        }
        closeCaptureSession();
        try {
            // Blocks until onOpened has released the permit, so a close called while an open is
            // still in progress waits for the device before closing it.
            cameraLock.acquire();
            if (cameraDevice != null) {
                cameraDevice.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e(TAG, "-ar- camera close Error." + Log.getStackTraceString(e));
        }

        return 1;
    }

    @Override
    public void onRelease() {
        super.onRelease();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private class SizeAreaComparator implements Comparator<Size> {

        @Override
        public int compare(Size lhs, Size rhs) {
            return Long.signum((long) lhs.getWidth() * lhs.getHeight() - (long) rhs.getWidth() * rhs.getHeight());
        }
    }

}
