/*
 * Stand-in for the Appnext ad SDK's callback for a closed ad.
 */
package com.appnext.core.callbacks;

public interface OnAdClosed {
    void onAdClosed();
}
