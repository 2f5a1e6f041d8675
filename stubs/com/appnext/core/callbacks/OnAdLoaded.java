/*
 * Stand-in for the Appnext ad SDK's callback for a loaded ad.
 */
package com.appnext.core.callbacks;

public interface OnAdLoaded {
    void adLoaded(String bannerId);
}
