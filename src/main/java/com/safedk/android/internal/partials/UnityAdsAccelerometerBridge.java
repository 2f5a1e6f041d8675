/*
 * Lets a listener register for sensor updates, but refuses with false when the requested sensor is
 * an accelerometer and accelerometer access is disabled for one fixed package key.
 */
package com.safedk.android.internal.partials;

import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.safedk.android.utils.Logger;

public class UnityAdsAccelerometerBridge {

    public static boolean sensorManagerRegisterListener(SensorManager sensorManager, SensorEventListener listener,
                                                        Sensor sensor, int samplingPeriodUs) {
        Logger.d("UnityAdsAccelerometer|SafeDK: Partial-Accelerometer> Lcom/safedk/android/internal/partials/UnityAdsAccelerometerBridge;" +
                "->sensorManagerRegisterListener(Landroid/hardware/SensorManager;Landroid/hardware/SensorEventListener;Landroid/hardware/Sensor;I)Z");
        // Both conditions must hold for a denial, so non-accelerometer sensors always reach
        // registerListener. samplingPeriodUs is passed through unchanged.
        if (!AccelerometerBridge.isAccelerometerEnabled("com.unity3d.ads") && AccelerometerBridge.isSensorAccelerometer(sensor))
            return false;
        return sensorManager.registerListener(listener, sensor, samplingPeriodUs);
    }
}
