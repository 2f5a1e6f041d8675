/*
 * Stand-in for the MoPub ad SDK's per-network mediation settings.
 */
package com.mopub.common;

public interface MediationSettings {
}
