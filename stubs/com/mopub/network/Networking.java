/*
 * Stand-in for the MoPub ad SDK's networking settings.
 */
package com.mopub.network;

public class Networking {
    private static boolean useHttps;

    public static void useHttps(boolean enabled) {
        // No request reads this here, unlike the real SDK.
        useHttps = enabled;
    }
}
