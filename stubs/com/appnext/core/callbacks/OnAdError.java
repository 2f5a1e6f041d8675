/*
 * Stand-in for the Appnext ad SDK's callback for a load or show error.
 */
package com.appnext.core.callbacks;

public interface OnAdError {
    void adError(String error);
}
