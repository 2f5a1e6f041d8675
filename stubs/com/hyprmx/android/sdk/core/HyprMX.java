/*
 * Stand-in for the HyprMX ad SDK's entry point: initialization with a distributor id completes, an
 * empty one fails (reported on the main looper); placements are looked up by name, one object per
 * name.
 */
package com.hyprmx.android.sdk.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.hyprmx.android.sdk.consent.ConsentStatus;
import com.hyprmx.android.sdk.placement.Placement;

import java.util.HashMap;
import java.util.Map;

public class HyprMX {
    public static final HyprMX INSTANCE = new HyprMX();

    private final Map<String, Placement> placements = new HashMap<>();
    private String userId;
    private ConsentStatus consentStatus;

    public void initialize(Context context, final String distributorId, String userId, ConsentStatus consentStatus,
            final HyprMXIf.HyprMXInitializationListener listener) {
        this.userId = userId;
        this.consentStatus = consentStatus;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (distributorId != null && !distributorId.isEmpty()) {
                    listener.initializationComplete();
                } else {
                    listener.initializationFailed();
                }
            }
        });
    }

    public Placement getPlacement(String name) {
        Placement placement = placements.get(name);
        if (placement == null) {
            placement = new Placement(name);
            placements.put(name, placement);
        }
        return placement;
    }
}
