/*
 * Stand-in for Google Mobile Ads' context-change callback to a mediation adapter.
 */
package com.google.android.gms.ads.mediation;

import android.content.Context;

public interface OnContextChangedListener {
    void onContextChanged(Context context);
}
