/*
 * Decorates an app-wall listener so each callback is posted through AdtAds.runOnUiThread. Any
 * Throwable from the wrapped listener is caught and logged, so it never escapes into the posting
 * code.
 */
package com.norlanex.mdt.sdk.ad.appwallad;

import android.util.Log;

import com.norlanex.mdt.sdk.AdtAds;

public class AppwallAdListenerUIWrapper implements AppwallAdListener {

    /**
     * AppwallAd.setListener wraps only a non-null listener, so the runnables below call it without
     * a null check.
     */
    private AppwallAdListener listener;

    public AppwallAdListenerUIWrapper(AppwallAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void onADReady() {
        AdtAds.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    listener.onADReady();
                } catch (Throwable e) {
                    Log.d("0", "error:" + e.getMessage());
                }
            }
        });
    }

    @Override
    public void onADFail(final String code) {
        AdtAds.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    listener.onADFail(code);
                } catch (Throwable e) {
                    Log.d("0", "error:" + e.getMessage());
                }
            }
        });
    }

    @Override
    public void onADClose() {
        AdtAds.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    listener.onADClose();
                } catch (Throwable e) {
                    Log.d("0", "error:" + e.getMessage());
                }
            }
        });
    }
}
