/*
 * Stand-in for the Appnext ad SDK's callback for a rewarded video played to its end.
 */
package com.appnext.core.callbacks;

public interface OnVideoEnded {
    void videoEnded();
}
