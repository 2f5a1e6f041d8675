/*
 * Stand-in for Google location's DetectedActivity: one activity the user may be doing, with how
 * sure the recognition is of it.
 */
package com.google.android.gms.location;

import java.io.Serializable;

/**
 * No getType or getConfidence here, unlike the library.
 */
public class DetectedActivity implements Serializable {
    private final int activityType;
    private final int confidence;

    public DetectedActivity(int activityType, int confidence) {
        this.activityType = activityType;
        this.confidence = confidence;
    }
}
