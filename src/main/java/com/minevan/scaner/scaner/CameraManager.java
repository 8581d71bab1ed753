/*
 * Lazily created singleton around one android.hardware.Camera. openDriver opens the camera once,
 * turns its display 90 degrees, and then binds and starts preview on the given surface;
 * requestPreviewFrame asks for one frame at a time; closeDriver stops and releases the camera. The
 * frame and torch calls do nothing while no camera is open, so they only work between openDriver
 * and closeDriver.
 */
package com.minevan.scaner.scaner;

import android.hardware.Camera;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * The one camera of the scanner: preview on a surface, single preview frames for decoding, and
 * the torch.
 */
public final class CameraManager {

    private static CameraManager cameraManager;

    private Camera camera;

    private CameraManager() {
    }

    public static CameraManager get() {
        if (cameraManager == null) {
            cameraManager = new CameraManager();
        }
        return cameraManager;
    }

    public void openDriver(SurfaceHolder holder) throws IOException {
        if (camera == null) {
            camera = Camera.open();
            // Camera.open returns null when the device has no back-facing camera; that case
            // becomes an IOException for the caller to handle.
            if (camera == null) {
                throw new IOException("no camera");
            }
            camera.setDisplayOrientation(90);
        }
        camera.setPreviewDisplay(holder);
        camera.startPreview();
    }

    public void closeDriver() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    public void requestPreviewFrame(Camera.PreviewCallback callback) {
        if (camera != null) {
            // The callback is one-shot: it gets a single frame, so a caller that wants more must
            // request again after each one.
            camera.setOneShotPreviewCallback(callback);
        }
    }

    public void turnOnLight() {
        setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
    }

    public void turnOffLight() {
        setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
    }

    private void setFlashMode(String mode) {
        if (camera != null) {
            Camera.Parameters parameters = camera.getParameters();
            parameters.setFlashMode(mode);
            camera.setParameters(parameters);
        }
    }
}
