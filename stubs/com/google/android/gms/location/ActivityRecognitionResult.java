/*
 * Stand-in for Google location's ActivityRecognitionResult: the activities recognized at one time,
 * most probable first, carried as an extra of the intent that delivers them.
 */
package com.google.android.gms.location;

import android.content.Intent;
import android.os.Bundle;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ActivityRecognitionResult implements Serializable {
    private final ArrayList<DetectedActivity> probableActivities;
    private final long time;
    private final long elapsedRealtimeMillis;

    public ActivityRecognitionResult(List<DetectedActivity> probableActivities, long time, long elapsedRealtimeMillis) {
        this.probableActivities = new ArrayList<DetectedActivity>(probableActivities);
        this.time = time;
        this.elapsedRealtimeMillis = elapsedRealtimeMillis;
    }

    /** The result the intent carries, or null when it carries none. */
    public static ActivityRecognitionResult extractResult(Intent intent) {
        Bundle extras = intent == null ? null : intent.getExtras();
        if (extras != null) {
            // Scans every extra here; the library reads one extra of its own.
            for (String key : extras.keySet()) {
                Object value = extras.get(key);
                if (value instanceof ActivityRecognitionResult) {
                    return (ActivityRecognitionResult) value;
                }
            }
        }
        return null;
    }

    public List<DetectedActivity> getProbableActivities() {
        return probableActivities;
    }
}
