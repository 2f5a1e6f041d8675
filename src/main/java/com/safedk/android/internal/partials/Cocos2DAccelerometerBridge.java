/*
 * Intercepts SensorManager.registerListener and refuses accelerometer registrations when
 * AccelerometerBridge reports the accelerometer disabled for the "org.coco2dx" key, passing every
 * other registration straight to the platform.
 */
package com.safedk.android.internal.partials;

import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.safedk.android.utils.Logger;

/**
 * Partial hooking Cocos2D Accelerometer access
 */
public class Cocos2DAccelerometerBridge {

    public static boolean sensorManagerRegisterListener(SensorManager sensorManager,
                                                        SensorEventListener sensorEventListener,
                                                        Sensor sensor, int samplingPeriodUs) {
        Logger.d("Cocos2DAccelerometer|SafeDK: Partial-Accelerometer> Lcom/safedk/android/internal/partials/Cocos2DAccelerometerBridge;->sensorManagerRegisterListener(Landroid/hardware/SensorManager;Landroid/hardware/SensorEventListener;Landroid/hardware/Sensor;I)Z");

        // Both checks must hold to block the call, so a non-accelerometer sensor is always
        // registered; returning false mirrors the failure result registerListener itself gives,
        // with no listener attached.
        if(!AccelerometerBridge.isAccelerometerEnabled("org.coco2dx")) {
            if(AccelerometerBridge.isSensorAccelerometer(sensor)) {
                return false;
            }
        }
        return sensorManager.registerListener(sensorEventListener, sensor, samplingPeriodUs);
    }

}
