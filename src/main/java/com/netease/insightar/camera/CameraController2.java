/*
 * Base camera controller that holds the shared settings, counters and state that the subclass
 * fills in, with neutral defaults for the operations. getInstance builds a single instance,
 * choosing CameraController below SDK level 22 and Camera2Controller from 22 up. configure resets
 * the timing and frame counters and records the requested size and facing, and subclasses call it
 * before their own setup.
 */
package com.netease.insightar.camera;

import android.content.Context;
import android.os.Build;

import com.netease.insightar.view.InsightARPlayer;

/**
 * 系统相机的类，会在创建出来之后根据情况指向兼容版本或非兼容版本
 */
public class CameraController2 {

    public static int STATE_NONE = 0, STATE_OPENING = 1, STATE_PREVIEW = 2, STATE_CLOSED = 3;

    static final int FACING_FRONT = 0;
    static final int FACING_BACK = 1;
    static final int FORMAT_PACKED_YUV = 0x38;

    //获取对应状态的系统相机
    private static CameraController2 instance;
    public static CameraController2 getInstance() {
        if (instance == null) {
            // The choice is made once; later calls return the same object whatever the level.
            if (Build.VERSION.SDK_INT < 22) {
                instance = new CameraController();
            } else {
                instance = new Camera2Controller();
            }
        }
        return instance;
    }
    //获取光圈
    public float getAperture() {
        return 0.0f;
    }
    //配置相机
    public int configure(Context context, int width, int height, boolean front) {
        // The width and height stored here are the requested limits; the subclass may overwrite
        // them with the chosen size.
        this.width = width;
        this.height = height;
        frameTimeOffset = 0.0;
        sampleCount = 0;
        frameCount = 0;
        startTimeSeconds = System.currentTimeMillis() / 1000.0;
        cameraFacing = !front ? CameraController2.FACING_BACK : CameraController2.FACING_FRONT;
        return 0;
    }
    //设置监听器
    public void setListener(InsightARPlayer.DeviceEventListener listener) {
        this.listener = listener;
    }
    //获取曝光时间
    public float getExposureTime() {
        return 0;
    }
    //获取相机Iso等级
    public float getIso() {
        return 0;
    }
    //开启自动对焦
    public void startAutoFocus() {}
    //关闭自动对焦
    public void cancelAutoFocus() {}
    //关闭系统相机
    public int close() {
        // Clearing sampleCount makes the next frame after a reopen set a new time base.
        this.frameTimeOffset = 0;
        this.sampleCount = 0;
        return 1;
    }
    public void onRelease() {}

    //获取帧率
    public double getFrameRate() {
        // Average frames per second since configure: 300 frames over 10 s gives 30.
        double frameCount = (double)this.frameCount;
        return (double)frameCount / (System.currentTimeMillis() / 1000.0 - this.startTimeSeconds);
    }

    //获取视野
    public float getFieldOfView() {
        return fieldOfView;
    }
    //获取图片宽度
    public int getWidth() {
        return width;
    }
    //获取图片高度
    public int getHeight() {
        return height;
    }
    //获取图片格式
    public int getFormat() {
        return format;
    }
    //获取传感器方向
    public int getSensorOrientation() {
        return sensorOrientation;
    }
    //获取当前相机状态
    public int getState() {
        return state;
    }

    private double startTimeSeconds;
    int width, height, format;
    float fieldOfView;
    double frameTimeOffset = 0.0, baseTimeSeconds = 0.0;
    /**
     * Until a camera is selected, the facing defaults to back and the orientation code to 3.
     */
    int cameraFacing = CameraController2.FACING_BACK, sensorOrientation = 3;
    int sampleCount = 0;
    boolean autoFocusEnabled = false;
    protected int state = CameraController2.STATE_NONE;
    InsightARPlayer.DeviceEventListener listener;
    int frameCount = 0;

    /**
     * Shared by every instance, and reassigned by the Camera2Controller constructor.
     */
    static String TAG = "c";
}
