/*
 * Stand-in for Google Mobile Ads' reward item: what a rewarded video gave the user.
 */
package com.google.android.gms.ads.reward;

public interface RewardItem {
    String getType();

    int getAmount();
}
