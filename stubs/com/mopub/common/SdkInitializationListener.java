/*
 * Stand-in for the MoPub ad SDK's init listener.
 */
package com.mopub.common;

public interface SdkInitializationListener {
    void onInitializationFinished();
}
