/*
 * Stand-in for the monitoring SDK's accelerometer gate (SafeDK AccelerometerBridge): the partial
 * bridges ask it whether an SDK may listen to the accelerometer and whether a sensor is one. Every
 * SDK may until a test's own call denies it.
 */
package com.safedk.android.internal.partials;

import android.hardware.Sensor;

import com.safedk.android.internal.DeniedSdks;

public class AccelerometerBridge {
    private static final DeniedSdks denied = new DeniedSdks();

    public static boolean isAccelerometerEnabled(String sdkPackage) {
        return denied.allows(sdkPackage);
    }

    /** A test's own switch: denies or allows one SDK the accelerometer. */
    public static void setAccelerometerEnabled(String sdkPackage, boolean enabled) {
        denied.set(sdkPackage, enabled);
    }

    public static boolean isSensorAccelerometer(Sensor sensor) {
        return sensor != null && sensor.getType() == Sensor.TYPE_ACCELEROMETER;
    }
}
