/*
 * Stand-in for the HyprMX ad SDK's errors.
 */
package com.hyprmx.android.sdk.core;

public enum HyprMXErrors {
    DISPLAY_ERROR
}
