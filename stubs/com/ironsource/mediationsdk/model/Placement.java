/*
 * Stand-in for the ironSource ad SDK's placement of a rewarded video.
 */
package com.ironsource.mediationsdk.model;

/**
 * No getters here, unlike ironSource's placement.
 */
public class Placement {
    private final String placementName;

    public Placement(String placementName) {
        this.placementName = placementName;
    }
}
