/*
 * Counts steps by turning each three-axis accelerometer reading into one length and looking for
 * peaks in that signal. The listener computes the length and passes it to processMagnitude.
 * processMagnitude uses detectPeak to find a peak and the valley before it, and counts a step when
 * the rise and the spacing checks pass. It also feeds rises into updateThreshold and average to
 * adapt the threshold. init must run before start or stop, since they use the sensor manager and
 * the availability flag it sets.
 */
package com.jalbemex.location.sensor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.Log;

import com.jalbemex.location.entity.StepEntity;

import java.util.Date;
import java.util.List;

/**
 *   手机步数检测侦听
 */
public class AccelStepDetector {
    
	private static AccelStepDetector instance = null;
	private boolean hasAccelerometer;				// 是否支持加速度传感器
	
	final int windowSize = 4;					    // 阈值数组长度
	float axisValues[] = new float[3]; 				// 传感器三轴信息
	float window[] = new float[windowSize];			// 波峰波谷过滤阈值数组
	int windowCount = 0;			                // 阈值数组中已存入的个数
	boolean above = false; 							// 当前值是否不小于上一个值（上升）
	int peakCount = 0; 								// 连续上升次数
	int lastPeakCount = 0;							// 连续上升次数历史值
	boolean wasAbove = false; 						// 上一次是否上升
	float peakValue = 0; 							// 计步波峰值
	float valleyValue = 0; 							// 计步波谷值
	long lastStepTime = 0;							// 上次计步时间
	long prevStepTime = 0;							// 前次计步时间
	long currentTime = 0;							// 现在计步时间
	float magnitude = 0; 							// 加速度
	float lastMagnitude = 0; 						// 加速度历史值
	final float minStepRise = 1.5f; 				// 步行的最小提升
	/**
	 * Minimum rise from valley to peak for a counted step. It stays 2.0 until the window fills,
	 * then becomes one of 4.3, 3.3, 2.3, 2.0 or 1.7.
	 */
	float stepThreshold = 2.0f; 					// 计步阈值
	float minPeak = 11.0f; 							// 步行的最小峰值
	float maxPeak = 19.6f; 							// 步行的最大峰值
	int stepCount = 0;								// 步数累计
	int stepBase = 0;								// 步数基点
	int stepDiff = 0;								// 步数增量
	private SensorManager sensorManager;            // 传感器管理器
	private Context context = null;                 // 上下文
	private Sensor accelerometer;                   // 加速度传感器
	
    private AccelStepDetector() {

    }

    public static synchronized AccelStepDetector getInstance() {
        if (instance == null) {
            instance = new AccelStepDetector();
        }
        return instance;
    }
	
    /** 根据均值计算计步阈值 */
	public float average(float[] window, int s) {
		float valueSum = 0;
		for (int i = 0; i < s; i++) {
			valueSum += window[i];
		}
		// The sum is divided by windowSize, and updateThreshold passes s equal to windowSize.
		// Example: 9, 8, 7, 8 sum to 32, a mean of 8, which gives 4.3.
		float average = valueSum / windowSize;
		if (average >= 8) {
			return 4.3f;						// 按均值返回计步阈值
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

    /** 检测计量值是否大于当前阈值，并获取计步波峰值和波谷值 */
	public boolean detectPeak(float newestValue, float oldValue) {
		// Keeping the previous direction lets a change from rising to falling mark a peak, and a
		// change from falling to rising mark a valley.
		wasAbove = above;
		if (newestValue >= oldValue) {		// newest >= old
			above = true;					// 进步
			peakCount++;					// 上升次数
		} else {							// newest < old
			above = false;					// 停步
			lastPeakCount = peakCount;		// 保存上升次数
			peakCount = 0;
		}
		// A peak needs at least two rises in a row before the drop, and the previous sample must
		// lie within minPeak..maxPeak inclusive. Example: 10, 11, 12, 11 rises twice, then the
		// drop reports 12 as the peak.
		if (!above && wasAbove && lastPeakCount >= 2) {
			// 当前是在波峰
			if (oldValue >= minPeak && oldValue <= maxPeak) {
				// 是在合理的计步范围内
				peakValue = oldValue;
				return true;
			}
		}
		// In that example the rise to 11 stores 10 as the valley, so the peak at 12 has a rise of
		// 2.
		if (!wasAbove && above) { // 当前是在波谷
			valleyValue = oldValue;
		}
		return false;
	}

    /** 更新计步阈值 */
	public float updateThreshold(float value) {
		float newThreshold = stepThreshold;
		// The first four values only fill the window. After that the average is taken before the
		// new value is shifted in, so each value affects the threshold only from the next call on.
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
	
	/** 初始化传感器信息 */
	public void init(Context context) {
	    hasAccelerometer = false;
	    this.context = context;
	    sensorManager = (SensorManager) context.getSystemService(context.SENSOR_SERVICE);
        List<Sensor> coreSensors = sensorManager.getSensorList(Sensor.TYPE_ALL);
        for (Sensor sensor : coreSensors) {
            int type = sensor.getType();
            if (type == Sensor.TYPE_ACCELEROMETER) {
                hasAccelerometer = true;
            }
        }
	}
	
	public void start() {
	    if (hasAccelerometer) {
	        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
	        sensorManager.registerListener(sensorListener, 
	                accelerometer, SensorManager.SENSOR_DELAY_NORMAL);
	    }
	}

	public void stop() {
	    if (hasAccelerometer) {
	        sensorManager.unregisterListener(sensorListener, accelerometer);
	    }
	}
	
	/** 步行检查（计算加速度，波峰波谷值，阈值等） */
	public void processMagnitude(float magnitude) {
	    
		// Zero means no sample has been seen yet. The first reading only seeds lastMagnitude,
		// because detectPeak needs a previous value.
		if (lastMagnitude == 0) {
		    lastMagnitude = magnitude;
			return;
		}
		// 判断是否波峰波谷值
		boolean isPeak = detectPeak(magnitude, lastMagnitude);
		if (isPeak) {
			prevStepTime = lastStepTime;
			currentTime = System.currentTimeMillis();
			// 计步事件、计算阈值
			if (currentTime - prevStepTime >= 250 
					&& (peakValue - valleyValue) >= stepThreshold
					&& currentTime - prevStepTime <= 2000) {
				lastStepTime = currentTime;
				// StepEntity receives the running total above stepBase, not an increment of one.
				stepDiff = ++stepCount - stepBase;
				Log.i("Location---", "step: " + stepCount + ", diffStep:" + stepDiff 
				        + ", time: " + new Date().getTime());
				StepEntity.getInstance().setStep(stepDiff);
			}
			// A peak still records its time and updates the threshold when it was not counted, so
			// the next step after a pause of over 2 s can count again.
			if (currentTime - prevStepTime >= 200 
					&& (peakValue - valleyValue) >= minStepRise) {
				lastStepTime = currentTime;
				stepThreshold = updateThreshold(peakValue - valleyValue);
			}
		}
		lastMagnitude = magnitude;
	}
	
	// 销毁释放
	public void destory() {
	    if (sensorManager != null) {
	        sensorManager = null;
	    }
	    if (accelerometer != null) {
	        accelerometer = null;
	    }
	}
	
    /**
     * Held in a final field so that stop unregisters the same object that start registered.
     */
    final SensorEventListener sensorListener = new SensorEventListener() {
        public void onSensorChanged(SensorEvent sensorEvent) {
            for (int i = 0; i < 3; i++) {
                axisValues[i] = sensorEvent.values[i];
            }
            // The length is taken from the axis values in metres per second squared. Example: raw
            // (0, 0, 9.8) gives 9.8.
            magnitude = (float) Math.sqrt(axisValues[0] * axisValues[0] 
                    + axisValues[1] * axisValues[1] 
                    + axisValues[2] * axisValues[2]);
            processMagnitude(magnitude);
        }
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
    };
}
