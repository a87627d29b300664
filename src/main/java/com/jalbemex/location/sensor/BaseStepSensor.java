/*
 * Holds the sensor manager, the registration flag and the callback for step sensors. resetSensor
 * fetches a fresh manager from SensorUtil and has the subclass register. init must come before
 * setCallback, because setCallback calls resetSensor, which uses the stored context.
 */
package com.jalbemex.location.sensor;

import android.content.Context;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.jalbemex.location.utils.SensorUtil;

public abstract class BaseStepSensor implements SensorEventListener {
    protected SensorManager sensorManager;  // 传感器管理器
    protected boolean registered;           // 传感器监听是否注册成功
    private Context context;                // 上下文
    protected static int stepCount;         // 累计步数
    protected static int lastStepCount;     // 上次步数
    protected static int stepDelta;         // 步数变化
    protected StepCallback callback;        // 回调监听

    public interface StepCallback {
        public void onStep(int step);
    }

    public void setCallback(StepCallback callback) {
        this.callback = callback;
        // Registration happens only here, so the callback is in place before any event can call
        // onStep.
        this.resetSensor();
    }

    public void init(Context context) {
        this.context = context;
    }

    public boolean resetSensor() {
        if (this.sensorManager != null) {
            // Removing the old registration first keeps repeated resets from registering the
            // listener twice.
            this.sensorManager.unregisterListener(this);
            this.sensorManager = null;
        }
        this.sensorManager = SensorUtil.getInstance().getSensorManager(context);
        this.registerSensorListener();
        return this.registered;
    }

    // 抽象方法
    protected abstract void registerSensorListener();

    public abstract void unregisterSensorListener();
}
