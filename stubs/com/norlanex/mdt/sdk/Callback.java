/*
 * Stand-in for the Adtiming ad SDK's init callback.
 */
package com.norlanex.mdt.sdk;

public interface Callback {
    void onSuccess();

    void onError(String error);
}
