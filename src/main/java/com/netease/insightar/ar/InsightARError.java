package com.netease.insightar.ar;

// Define InsightAR SDK error codes
public class InsightARError {
    /**
     * Codes run 0 to 19 with no gaps and 0 means no error. WARNING_ and ERROR_ constants share one
     * number space, so a code alone identifies the condition.
     */
    public static final int NONE = 0;

    // Camera infomation
    public static final int ERROR_CAMERA_DEVICE = 1;        // Camera in use
    public static final int ERROR_CAMERA_PERMISSION = 2;  // Permission is not granted to use camera
    public static final int ERROR_CAMERA_TIMEOUT = 3;         // Opening camera timed out
    public static final int ERROR_CAMERA_DISABLE = 4;       // Camera Disable
    public static final int ERROR_CAMERA_UNKNOWN = 5;       // Camera is not available with unknown reason

    // IMU warning
    public static final int WARNING_IMU_ACCESS = 6;                   // This device's IMU sensor service is not available
    public static final int WARNING_ACCE_ACCESS = 7;            // This device's accelerator sensor is not available
    public static final int WARNING_GYRO_ACCESS = 8;            // This device's gyroscrope sensor is not available
    public static final int WARNING_GRAV_ACCESS = 9;             // This device's gravity sensor is not available
    public static final int ERROR_NO_IMU_DATA = 10;                  // Device IMU data get error

    // Config Files
    public static final int ERROR_CONFIGFILE_NOT_FOUND = 11;    // InsightAR SDK config file is missing
    public static final int ERROR_CONFIGFILE_ERROR = 12;        // InsightAR SDK config file is Wrong
    public static final int ERROR_AppKey_SECRET_ERROR = 13; // Authentication part went wrong

    // AR state and device support
    public static final int WARNING_AR_RUNGING = 14;                 // Current ARScene is running
    public static final int ERROR_DEVICE_UNSUPPORTED = 15;      // Current Device is not supported by InsightAR SDK

    // Warning
    public static final int WARNING_INSUFFICIENT_FEATURES = 16;   // 场景纹理不足
    public static final int WARNING_TRACK_BAD = 17;   // 当前跟踪质量非常差
    public static final int WARNING_LOW_LIGHT = 18;   // 环境过暗
    public static final int WARNING_EXCESSIVE_MOTION = 19;      // 移动过快


    /**
     * Returns text that begins with the constant's name followed by a description, for logs or
     * display.
     */
    public static String getErrorMessage(int errorCode){
        String message;
        switch(errorCode){
            case ERROR_CAMERA_DEVICE:
                // ERROR_CAMERA_DEVICE and ERROR_CAMERA_DISABLE also name a missing permission as a
                // possible cause, alongside ERROR_CAMERA_PERMISSION.
                message = "ERROR_CAMERA_DEVICE.Camera may be in use,or maybe permission is not granted";
                break;
            case ERROR_CAMERA_DISABLE:
                message = "ERROR_CAMERA_DISABLE.Camera is not available,or permission may be not granted";
                break;
            case ERROR_CAMERA_PERMISSION:
                message = "ERROR_CAMERA_PERMISSION.Camera permission is not granted";
                break;
            case ERROR_CAMERA_TIMEOUT:
                message = "ERROR_CAMERA_TIMEOUT.Opening camera is out of wait Time";
                break;
            case ERROR_CAMERA_UNKNOWN:
                message = "ERROR_CAMERA_UNKNOWN.Camera is not available with unknown reason";
                break;
            case WARNING_IMU_ACCESS:
                message = "WARNING_IMU_ACCESS.This device's IMU sensor service is not available";
                break;
            case WARNING_ACCE_ACCESS:
                message = "WARNING_ACCE_ACCESS.This device's accelerator sensor is not available";
                break;
            case WARNING_GYRO_ACCESS:
                message = "WARNING_GYRO_ACCESS.This device's gyroscrope sensor is not available";
                break;
            case WARNING_GRAV_ACCESS:
                message = "WARNING_GRAV_ACCESS.This device's gravity sensor is not available";
                break;
            case ERROR_NO_IMU_DATA:
                message = "ERROR_NO_IMU_DATA.This type ARScene is running with IMU sensors which is not available";
                break;
            case ERROR_CONFIGFILE_NOT_FOUND:
                message = "ERROR_CONFIGFILE_NOT_FOUND.InsightAR SDK config files is missing,please check the files configured in MR";
                break;
            case ERROR_CONFIGFILE_ERROR:
                message = "ERROR_CONFIGFILE_ERROR.InsightAR SDK config files is Wrong,please check the files configured in MR";
                break;
            case ERROR_AppKey_SECRET_ERROR:
                message = "ERROR_AppKey_SECRET_ERROR.Checking authentication work went wrong,plaese check the network, AppKey or AppSecret ";
                break;
            case WARNING_AR_RUNGING:
                message = "WARNING_AR_RUNGING.Current ARScene is running";
                break;
            case ERROR_DEVICE_UNSUPPORTED:
                message = "ERROR_DEVICE_UNSUPPORTED.Sorry this device is not support by InsightAR,maybe because OS version is too low,or performace is not satisfied";
                break;
            case WARNING_INSUFFICIENT_FEATURES:
                message = "WARNING_INSUFFICIENT_FEATURES.This environment may be too simple and lack of features for AR-Tracking";
                break;
            case WARNING_TRACK_BAD:
                message = "WARNING_TRACK_BAD.Sorry ,AR is working badly right now";
                break;
            case WARNING_LOW_LIGHT:
                message = "WARNING_LOW_LIGHT.This environment may be too dark.Please move to somewhere brighter";
                break;
            case WARNING_EXCESSIVE_MOTION:
                message = "WARNING_EXCESSIVEMOTION.Your movement was too fast";
                break;
            default:
                // NONE and any code outside 1 to 19 map to "NONE", so this never returns null.
                message = "NONE";
        }
        return message;
    }
}
