/*
 * Counts steps from the accelerometer as a BaseStepSensor. Each event's three axes are combined
 * into one length. processMagnitude then finds peaks with detectPeak and reports each counted step
 * through the callback. It adapts the rise threshold from a five-value window, using
 * updateThreshold and average. The step total and delta bookkeeping live in static fields of
 * BaseStepSensor, so every instance shares them. StepTimeoutTimer watches stepOffset, and then
 * stepCount, for changes, and resets its state once they stop changing.
 */
package com.jalbemex.location.sensor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.os.CountDownTimer;
import android.util.Log;

import java.util.Timer;
import java.util.TimerTask;

public class AccelStepSensor extends BaseStepSensor {
    private final String TAG = "StepSensorAcceleration";
    private static AccelStepSensor instance = null;
    private Context context;                                    // 上下文
    private AccelStepSensor.StepTimeoutTimer countDownTimer;    // 步子超时计时器
    private Timer timer;									    // 计时器
    /**
     * Public and static, so the latest magnitude can be read without an instance.
     */
    public static float totalMagnitude = 0;					    // 加速度强度
    public static int stepOffset = 0;							// 步子偏移量

    private long timeoutMs = 3500;
    /**
     * Becomes 2 when the countdown finishes and the periodic check starts, and 0 when either stage
     * sees no change.
     */
    private int state = 0;
    /**
     * -1 means nothing has been sampled yet, so the first comparison never matches.
     */
    private int lastCount = -1;
    
    public AccelStepSensor() {
        
    }
    
    public static synchronized AccelStepSensor getInstance() {
        if (instance == null) {
            instance = new AccelStepSensor();
        }
        return instance;
    }
    
    final int windowSize = 5;						            // 阈值数组长度
    float window[] = new float[windowSize];  			        // 波峰波谷过滤阈值数组
    int windowCount = 0;								        // 阈值数组中已存入的个数
    boolean above = false; 								        // 当前值是否不小于上一个值（上升）
    int peakCount = 0; 									        // 连续上升次数
    int lastPeakCount = 0;								        // 连续上升次数历史值
    boolean wasAbove = false;							        // 上一次是否上升
    float peakValue = 0; 								        // 计步波峰值
    float valleyValue = 0; 							            // 计步波谷值
    long lastStepTime = 0;								        // 上次计步时间
    long prevStepTime = 0;								        // 前次计步时间
    long currentTime = 0;								        // 现在计步时间
    float magnitude = 0; 								        // 加速度
    float lastMagnitude = 0; 							        // 加速度历史值
    final float minStepRise = 1.7f; 					        // 步行的最小提升
    float stepThreshold = 2.0f; 						        // 计步阈值
    float minPeak = 11.0f; 								        // 步行的最小峰值
    float maxPeak = 19.6f; 								        // 步行的最大峰值

    /** 是否是波峰, 校验计值步点幅度, 更新波峰波谷值 */
    public boolean detectPeak(float newestValue, float oldValue) {
        wasAbove = above;
        if (newestValue >= oldValue) {		            // 当前不小于上一个值, 进步
            above = true;
            peakCount++;
        } else {					 			        // 当前小于上一个值, 停步
            above = false;
            lastPeakCount = peakCount;					// 记录上升次数
            peakCount = 0;
        }
        if (!above && wasAbove && lastPeakCount >= 2) { // 当前是在波峰且满足最小上升次数
            // The upper bound is exclusive here, so a peak of exactly 19.6 is rejected.
            if (oldValue >= minPeak && oldValue < maxPeak) {
            									            // 是在合理的计步范围内
                peakValue = oldValue;
                return true;
            }
        }
        if (!wasAbove && above) {				            // 当前是在波谷
            valleyValue = oldValue;
        }
        return false;
    }

    /** 更新计步阈值 */
    public float updateThreshold(float value) {
        float newThreshold = stepThreshold;
        if (windowCount < windowSize) {
            window[windowCount] = value;
            windowCount++;
        } else {
            newThreshold = average(window, windowSize);
            // shift values
            for (int i = 1; i < windowSize; i++) {
                window[i - 1] = window[i];
            }
            window[windowSize - 1] = value;
        }
        return newThreshold;
    }

    /** 加速度传感器改变时获取传感器类型并做计步处理 */
    @Override
    public void onSensorChanged(SensorEvent event) {
        final Sensor sensor = event.sensor;
        // Event handling is serialized on the instance monitor. processAcceleration takes the same
        // monitor again, which Java allows.
        synchronized (this) {
            if (sensor.getType() == Sensor.TYPE_ACCELEROMETER) {      // 加速度传感器改变
                processAcceleration(event);
            }
        }
    }
    
    /** 注册加速度传感器监听 */
    @Override
    protected void registerSensorListener() {
        // Uses the game rate, which samples faster than the normal rate. registered records
        // whether the call succeeded, and resetSensor returns it.
        this.registered = sensorManager.registerListener(this, 
                sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                SensorManager.SENSOR_DELAY_GAME);
        if (this.registered) {
            Log.i(TAG, "加速度传感器可用！");
        } else {
            Log.i(TAG, "加速度传感器不可用！");
        }
    }

    /** 解除传感器监听 */
    @Override
    public void unregisterSensorListener() {
        sensorManager.unregisterListener(this);
    }

    /** 步行检查（计算加速度, 波峰波谷值, 阈值等） */
    public void processMagnitude(float magnitude) {
        if (lastMagnitude == 0) {
            lastMagnitude = magnitude;
            return;
        }
        // 判断是否波峰波谷值
        boolean isPeak = detectPeak(magnitude, lastMagnitude);
        if (isPeak) {
            prevStepTime = lastStepTime;
            currentTime = System.currentTimeMillis();
            // 计步事件, 计算阈值
            if (currentTime - prevStepTime >= 200
                    && (peakValue - valleyValue) >= stepThreshold
                    && currentTime - prevStepTime <= 2000) {
                lastStepTime = currentTime;
                // Increments the static total shared through BaseStepSensor. setCallback sets
                // callback before registering, so it is present when events arrive.
                int step = ++stepCount;
                callback.onStep(step);
            }
            // Time and threshold are updated even for peaks that were not counted, as long as the
            // rise reaches 1.7.
            if (currentTime - prevStepTime >= 200
                    && (peakValue - valleyValue) >= minStepRise) {
                lastStepTime = currentTime;
                stepThreshold = updateThreshold(peakValue - valleyValue);
            }
        }
        lastMagnitude = magnitude;
    }
    
    /** 计算三轴加速度合力并做计步处理 */
    private synchronized void processAcceleration(SensorEvent event) {
        double val1 = Math.pow(event.values[0], 2);
        double val2 = Math.pow(event.values[1], 2);
        double val3 = Math.pow(event.values[2], 2);
        // The Euclidean norm of the three axes. Example: (3, 4, 0) gives 5.
        totalMagnitude = (float) Math.sqrt(val1 + val2 + val3);
        processMagnitude(totalMagnitude);
    }
    
    /** 根据均值计算计步阈值 */
    public float average(float[] window, int s) {
        float valueSum = 0;
        for (int i = 0; i < s; i++) {
            valueSum += window[i];
        }
        float average = valueSum / windowSize;
        if (average >= 8) {
            return 4.3f;						        // 按均值返回计步阈值
        } else if (average >= 7 && average < 8) {
            return 3.3f;
        } else if (average >= 4 && average < 7) {
            return 2.3f;
        } else if (average >= 3 && average < 4) {
            return 2.0f;
        } else {
            return 1.7f;
        }
    }
    
    /** 精度变化时无需处理 */
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    /** 获取与上次调用本方法之间的步数差 */
    public int getStepDelta() {
        // Because these fields are static, the delta covers all instances. Example: lastStepCount
        // 10 and stepCount 15 returns 5 and stores 15, so an immediate second call returns 0.
        int curStep = stepCount;
        stepDelta = curStep - lastStepCount;
        lastStepCount = curStep;
        return stepDelta;
    }

    class StepTimeoutTimer extends CountDownTimer {

        public StepTimeoutTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // stepOffset is folded into stepCount. A daemon Timer then checks stepCount every 2000
            // ms, and two runs with the same count cancel it, set state to 0 and clear stepOffset.
            countDownTimer.cancel();
            stepCount = stepCount + stepOffset;
            lastCount = -1;
            Log.v(TAG, "计时正常结束");

            timer = new Timer(true);
            TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    // The first run at delay 0 only stores stepCount, since lastCount is -1.
                    // Stopping therefore needs a full 2 s period without a new step.
                    if (lastCount == stepCount) {
                        timer.cancel();
                        state = 0;
                        lastCount = -1;
                        stepOffset = 0;
                        Log.v(TAG, "停止计步：" + stepCount);
                    } else {
                        lastCount = stepCount;
                    }
                }
            };
            timer.schedule(task, 0, 2000);
            state = 2;
        }

        @Override
        public void onTick(long time) {
            // If stepOffset has not changed since the previous tick, the countdown is cancelled
            // and everything is reset before onFinish.
            if (lastCount == stepOffset) {
                Log.v(TAG, "onTick 计时停止:" + stepOffset);
                countDownTimer.cancel();
                state = 0;
                lastCount = -1;
                stepOffset = 0;
            } else {
                lastCount = stepOffset;
            }
        }
    }
}
