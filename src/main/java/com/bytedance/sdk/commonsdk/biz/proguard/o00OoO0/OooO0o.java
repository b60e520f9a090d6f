/*
 * Listens to the light sensor and switches the camera torch through the o00O0O instance passed to
 * OooO00o. OooO0O0 unregisters the listener and drops that instance. Events that arrive afterwards
 * are then ignored.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.o00OoO0;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.bytedance.sdk.commonsdk.biz.proguard.o00OoO00.o00O0O;

/**
 * Turns the torch on when the light sensor reads dark, and off again when it is bright.
 */
public final class OooO0o implements SensorEventListener {

    /**
     * The gap between the two thresholds stops the torch from flickering. A reading of 30 turns it
     * on, 200 leaves it as it is, and 500 turns it off.
     */
    private static final float TOO_DARK_LUX = 45.0f;
    private static final float BRIGHT_ENOUGH_LUX = 450.0f;

    private final Activity activity;
    private o00O0O cameraManager;
    private Sensor lightSensor;

    public OooO0o(Activity activity) {
        this.activity = activity;
    }

    /** Starts watching the light (start). */
    public void OooO00o(o00O0O cameraManager) {
        this.cameraManager = cameraManager;
        SensorManager sensors = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
        // Without a sensor service or a light sensor, nothing is registered and the torch is never
        // switched automatically.
        if (sensors == null) {
            return;
        }
        lightSensor = sensors.getDefaultSensor(Sensor.TYPE_LIGHT);
        if (lightSensor != null) {
            sensors.registerListener(this, lightSensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    /** Stops watching (stop). */
    public void OooO0O0() {
        // Unregistering happens only when a sensor was registered, since lightSensor is set only
        // in that case.
        if (lightSensor != null) {
            SensorManager sensors = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
            if (sensors != null) {
                sensors.unregisterListener(this);
            }
            lightSensor = null;
        }
        // Clearing the camera manager makes any event already queued return early at the null
        // check below.
        cameraManager = null;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // For a light sensor, values[0] is the ambient light in lux.
        float lux = event.values[0];
        if (cameraManager == null) {
            return;
        }
        if (lux <= TOO_DARK_LUX) {
            cameraManager.OooOO0O(true);
        } else if (lux >= BRIGHT_ENOUGH_LUX) {
            cameraManager.OooOO0O(false);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
