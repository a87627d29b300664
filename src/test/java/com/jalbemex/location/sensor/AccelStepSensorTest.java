/*
 * Checks that the accelerometer step detector turns acceleration peaks into step callbacks. The
 * test adds a shadow accelerometer to Robolectric's sensor manager, builds the detector, inits it
 * with the application context and sets a callback that records each reported count. It then
 * pushes samples straight to the registered listeners through feed, with real sleeps between
 * strides, and checks how many counts arrive and in what order.
 */
package com.jalbemex.location.sensor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AccelStepSensorTest {

    @Test
    public void countsOneStepPerAccelerationPeak() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        ShadowSensorManager sensors = shadowOf((SensorManager) context.getSystemService(Context.SENSOR_SERVICE));
        Sensor accel = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        sensors.addSensor(accel);

        // Final so the anonymous callback can append to it; it holds every count passed to onStep.
        final List<Integer> steps = new ArrayList<Integer>();
        AccelStepSensor sensor = new AccelStepSensor();
        sensor.init(context);
        sensor.setCallback(new BaseStepSensor.StepCallback() {
            @Override
            public void onStep(int step) {
                steps.add(step);
            }
        });

        feed(sensors, accel, 9.8f, 9.8f, 9.8f); // lying still: no peak
        // Three walking strides, 250 ms apart; the first one only starts the step clock.
        for (int i = 0; i < 3; i++) {
            Thread.sleep(250);
            feed(sensors, accel, 9.0f, 10.5f, 12.5f, 9.0f);
        }
        // Three peaks give two steps, so a third stride that failed to count, or a resting sample
        // that counted, would change this size.
        assertEquals(2, steps.size());
        // The two counts must be consecutive, such as 1 then 2, whatever the starting value is.
        assertEquals(steps.get(0) + 1, (int) steps.get(1));
    }

    private static void feed(ShadowSensorManager sensors, Sensor accel, float... magnitudes) {
        // Each value goes out as its own event with x and y at zero, so the vector's magnitude is
        // the value itself: {0, 0, 12.5} has magnitude 12.5.
        for (float m : magnitudes) {
            // all of it on the z axis
            sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accel, new float[] {0, 0, m}).build());
        }
    }
}
