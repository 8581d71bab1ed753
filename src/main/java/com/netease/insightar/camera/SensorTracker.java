/*
 * Streams linear-acceleration, gyroscope and gravity readings from Android's SensorManager to an
 * InsightARPlayer.DeviceEventListener through one process-wide instance. start() looks up the
 * three sensors and reports the first missing one through onDeviceError; otherwise it allocates
 * buffers, starts a background HandlerThread and registers one listener for all three. Each
 * callback copies the values, rescales the two acceleration types, converts the timestamp to
 * wall-clock seconds and forwards it via onImuData. stop() quits the thread, unregisters, and
 * under the listener's lock clears all state including the DeviceEventListener, so setListener
 * must be called again before the next start().
 */
package com.netease.insightar.camera;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.HandlerThread;

import com.netease.insightar.ar.InsightARError;
import com.netease.insightar.utils.LogUtil;
import com.netease.insightar.view.InsightARPlayer;

/**
 * 传感器追踪器。单例模式，控制器唯一
 * start()注册加速度、陀螺仪与重力传感器监听，stop()注销监听并清理数据
 */
public class SensorTracker {
    private static final String TAG = "d";

    // 设备状态状态
    private static final int STATE_STOPPED = 0;
    private static final int STATE_STARTED = 1;
    private static final int STATE_FAILED = 2;
    // 传感器样本索引
    private static final int SAMPLE_FIRST = 0;
    /**
     * Slots in sampleCounts, eventTimes and systemTimes: 0 is linear acceleration, 1 the
     * gyroscope, and gravity uses the literal slot 3.
     */
    private static final int SAMPLE_SECOND = 1;

    // 单例
    private static SensorTracker instance;
    /**
     * Synchronized so concurrent first calls create only one instance; the private constructor
     * leaves this as the only way to get one.
     */
    public static synchronized SensorTracker getInstance(){
        if(instance == null) {
            instance = new SensorTracker();
        }
        return instance;
    }

    // 变量
    private SensorManager sensorManager = null;
    private Sensor linearAccelSensor;
    private Sensor gyroSensor;
    private Sensor gravitySensor;
    private int state = STATE_STOPPED;

    /**
     * Per-sensor anchors: sampleCounts goes 0→1 on a sensor's first event and 1→2 on its second,
     * after which events are forwarded; systemTimes holds the wall-clock seconds of the first
     * event, eventTimes the sensor seconds of the second.
     */
    private int[] sampleCounts;
    private double[] eventTimes;
    private double[] systemTimes;

    /**
     * Reused for every event, so onImuData receives the same array each time and later readings
     * overwrite it.
     */
    private double[] accelValues;
    private double[] gyroValues;
    private double[] buffer;
    private double[] gravityValues;

    private Handler handler;
    private HandlerThread handlerThread;
    private InsightARPlayer.DeviceEventListener listener;

    // 私有构造
    private SensorTracker(){
        state = STATE_STOPPED;
    }

    // 设备状态回调接口
    public void setListener(InsightARPlayer.DeviceEventListener listener){
        this.listener = listener;
    }

    /**
     * Any existing thread is quit first so repeated starts leave a single looper; the Handler on
     * the new looper is what registerListener uses to deliver callbacks off the caller's thread.
     */
    private void startHandlerThread() {
        if(handlerThread != null){
            stopHandlerThread();
        }

        // Start a background thread for sensor callbacks
        handlerThread = new HandlerThread( "Camera2" );
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
    }

    private void stopHandlerThread() {
        handlerThread.quit();
        handler = null;
        handlerThread = null;
    }

    /**
     * Returns 0 on success or when already started, and 4 when the SensorManager or any sensor is
     * missing, after passing the matching warning code to the listener if one is set.
     */
    public int start(Context paramContext) {
        if (state == STATE_STARTED) {
            // 已经启动，结束返回。
            return 0;
        }

        // 获取传感器句柄
        this.sensorManager = ((SensorManager) paramContext.getSystemService(Context.SENSOR_SERVICE));
        if (this.sensorManager == null) {
            LogUtil.e(TAG, "Cannot access SensorManager");
            state = STATE_STOPPED;
            if(listener != null){
                listener.onDeviceError(InsightARError.WARNING_IMU_ACCESS);
            }
            return 4;
        }
        else {
            // 获取具体传感器接口
            this.linearAccelSensor = this.sensorManager.getDefaultSensor(10);
            this.gyroSensor = this.sensorManager.getDefaultSensor(4);
            this.gravitySensor = this.sensorManager.getDefaultSensor(9);

            // 判断加速度传感器是否可用
            if (this.linearAccelSensor == null) {
                LogUtil.e(TAG, "No acce Sensor");
                if(listener != null){
                    listener.onDeviceError(InsightARError.WARNING_ACCE_ACCESS);
                }
               return 4;
            }else if (gyroSensor == null) {
                // 判断陀螺仪是否可用
                LogUtil.e(TAG, "No gyro Sensor");
                if(listener != null){
                    listener.onDeviceError(InsightARError.WARNING_GYRO_ACCESS);
                }
                return 4;
            }else if(gravitySensor == null){
                // 判断重力传感器是否可用
                LogUtil.e(TAG, "No grav Sensor");
                if(listener != null){
                    listener.onDeviceError(InsightARError.WARNING_GRAV_ACCESS);
                }
                return 4;
            }
            sampleCounts = new int[4];
            eventTimes = new double[4];
            systemTimes = new double[4];
            sampleCounts[SAMPLE_FIRST] = 0;
            sampleCounts[SAMPLE_SECOND] = 0;
            sampleCounts[2] = 0;
            sampleCounts[3] = 0;
            eventTimes[SAMPLE_FIRST] = 0.0;
            eventTimes[SAMPLE_SECOND] = 0.0;
            eventTimes[2] = 0.0;
            eventTimes[3] = 0.0;
            systemTimes[SAMPLE_FIRST] = 0.0;
            systemTimes[SAMPLE_SECOND] = 0.0;
            systemTimes[2] = 0.0;
            systemTimes[3] = 0.0;

            startHandlerThread();

            // data acquisition array
            this.accelValues = new double[3];
            this.gyroValues = new double[3];
            this.buffer = new double[4];
            this.gravityValues = new double[3];

            // 注册传感器监听器
            if(linearAccelSensor != null){
                // Rate 0 is SENSOR_DELAY_FASTEST, and passing handler delivers events on the
                // background looper; all three sensors share sensorListener, which dispatches on
                // the event's sensor type.
                this.sensorManager.registerListener(this.sensorListener, this.linearAccelSensor, 0, handler);
            }
            if(gyroSensor != null){
                this.sensorManager.registerListener(this.sensorListener, this.gyroSensor, 0, handler);
            }
            if(gravitySensor != null){
                this.sensorManager.registerListener(this.sensorListener, this.gravitySensor, 0, handler);
            }
            // onDeviceReady fires before state becomes STARTED; events arriving in that gap see
            // STOPPED and are dropped.
            if(listener != null){
                listener.onDeviceReady();
            }
            state = STATE_STARTED;
        }
        return 0;
    }

    public void stop() {
        if (state == STATE_STOPPED) {
            return;
        }
        stopHandlerThread();
        if(linearAccelSensor != null){
            this.sensorManager.unregisterListener(this.sensorListener, this.linearAccelSensor);
        }
        if(gyroSensor != null){
            this.sensorManager.unregisterListener(this.sensorListener, this.gyroSensor);
        }
        if(gravitySensor != null){
            this.sensorManager.unregisterListener(this.sensorListener, this.gravitySensor);
        }
        // Locking sensorListener waits for any running onSensorChanged, a synchronized method on
        // that same object, and the callback rechecks state under the lock, so it never reads the
        // arrays after they are nulled.
        synchronized (sensorListener) {
            this.state = STATE_STOPPED;

            // 清理
            this.listener = null;
            this.sampleCounts = null;
            this.eventTimes = null;
            this.systemTimes = null;
            this.accelValues = null;
            this.gyroValues = null;
            this.buffer = null;
            this.gravityValues = null;
            this.sensorManager = null;
            this.linearAccelSensor = null;
            this.gyroSensor = null;
            this.gravitySensor = null;
        }
    }

    // 传感器监听回调函数
    private SensorEventListener sensorListener = new SensorEventListener() {
        @Override
        public synchronized void onSensorChanged(SensorEvent event) {
            if (state == STATE_STOPPED) {
                // 当前状态处于停止
                return;
            }

            // Sensor timestamps are nanoseconds; dividing by 1e9 gives seconds.
            double eventTime = event.timestamp;
            eventTime /= 1000000000.0;


            if(event.sensor.getType() == 10){
                // 加速度信息回调
                accelValues[0] = event.values[0];
                accelValues[1] = event.values[1];
                accelValues[2] = event.values[2];
                // Dividing by -9.81 gives multiples of 9.81 with the sign inverted, e.g. 9.81 on z
                // becomes -1.0; gravity is scaled the same way, the gyroscope is not.
                accelValues[0] /= -9.81;
                accelValues[1] /= -9.81;
                accelValues[2] /= -9.81;

                // 处理时间戳
                if(sampleCounts[SAMPLE_FIRST] == 0){
                    systemTimes[SAMPLE_FIRST] = System.currentTimeMillis();
                    systemTimes[SAMPLE_FIRST] /= 1000.0;
                    sampleCounts[SAMPLE_FIRST]++;
                }else if(sampleCounts[SAMPLE_FIRST] == 1){
                    eventTimes[SAMPLE_FIRST] = event.timestamp;
                    eventTimes[SAMPLE_FIRST] /= 1000000000.0;
                    sampleCounts[SAMPLE_FIRST]++;
                }
                if (listener != null && sampleCounts[SAMPLE_FIRST] > 1) {
                    // Type index 0 is linear acceleration; the gyroscope uses 1 and gravity 2.
                    listener.onImuData(0, accelValues, systemTimes[SAMPLE_FIRST] + eventTime - eventTimes[SAMPLE_FIRST]);
                }

            }else if(event.sensor.getType() == 4){
                // 角速度信息回调
                gyroValues[0] = event.values[0];
                gyroValues[1] = event.values[1];
                gyroValues[2] = event.values[2];

                // 处理时间戳
                if(sampleCounts[SAMPLE_SECOND] == 0){
                    systemTimes[SAMPLE_SECOND] = System.currentTimeMillis();
                    systemTimes[SAMPLE_SECOND] /= 1000.0;
                    sampleCounts[SAMPLE_SECOND]++;;
                }else if(sampleCounts[SAMPLE_SECOND] == 1){
                    eventTimes[SAMPLE_SECOND] = event.timestamp;
                    eventTimes[SAMPLE_SECOND] /= 1000000000.0;
                    sampleCounts[SAMPLE_SECOND]++;
                }
                if (listener != null && sampleCounts[SAMPLE_SECOND] > 1) {
                    listener.onImuData(1, gyroValues, systemTimes[SAMPLE_SECOND] + eventTime - eventTimes[SAMPLE_SECOND]);
                }

            }else if(event.sensor.getType() == 9) {
                // 重力信息回调
                gravityValues[0] = event.values[0];
                gravityValues[1] = event.values[1];
                gravityValues[2] = event.values[2];
                gravityValues[0] /= -9.81;
                gravityValues[1] /= -9.81;
                gravityValues[2] /= -9.81;

                // 处理时间戳
                if(sampleCounts[3] == 0){
                    systemTimes[3] = System.currentTimeMillis();
                    systemTimes[3] /= 1000.0;
                    sampleCounts[3]++;
                }else if(sampleCounts[3] == 1){
                    eventTimes[3] = event.timestamp;
                    eventTimes[3] /= 1000000000.0;
                    sampleCounts[3]++;
                }
                if (listener != null && sampleCounts[3] > 1) {
                    listener.onImuData(2, gravityValues, systemTimes[3] + eventTime - eventTimes[3]);
                }
            }
        }

        // Accuracy changes are ignored.
        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    };

}
