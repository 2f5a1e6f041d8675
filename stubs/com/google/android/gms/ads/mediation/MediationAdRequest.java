/*
 * Stand-in for Google Mobile Ads' mediation ad request, which AdMob hands to an adapter with each
 * call; the adapter here reads nothing from it.
 */
package com.google.android.gms.ads.mediation;

/**
 * Declares none of the library's getters, such as gender or location.
 */
public interface MediationAdRequest {
}
