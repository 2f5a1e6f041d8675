/*
 * Stand-in for the HyprMX ad SDK's interface, which holds its initialization listener.
 */
package com.hyprmx.android.sdk.core;

public interface HyprMXIf {
    interface HyprMXInitializationListener {
        void initializationComplete();

        void initializationFailed();
    }
}
