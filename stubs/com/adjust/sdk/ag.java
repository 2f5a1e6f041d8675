/*
 * Stand-in for the attribution SDK's (Adjust) attribution listener, under the obfuscated name the
 * app calls.
 */
package com.adjust.sdk;

public interface ag {
    void a(f attribution);
}
