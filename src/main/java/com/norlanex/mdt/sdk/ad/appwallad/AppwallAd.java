/*
 * Wraps an app-wall ad event that is loaded at runtime. loadAd fetches the event through
 * EventLoader on its first call and reuses it on later calls. show and isReady hand off to that
 * event. Failures reach the listener as code strings and are not thrown. The listener is passed to
 * EventLoader only when the event is created, so setListener must run before the first loadAd for
 * the event to report back.
 */
package com.norlanex.mdt.sdk.ad.appwallad;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.norlanex.mdt.sdk.ad.Ad;
import com.norlanex.mdt.sdk.shell.EventLoader;
import com.adt.utils.DebugLog;

public class AppwallAd implements Ad {

    /**
     * Stays null when the constructor gets an empty placementId, because the constructor returns
     * before assigning it.
     */
    private String placementId;
    private IAppwallEvent event;
    private AppwallAdListener listener;

    public AppwallAd(Context context, String placementId) {
        if (TextUtils.isEmpty(placementId)) {
            Log.d("appwall ad", "empty placementId");
            return;
        }
        this.placementId = placementId;
    }

    /**
     * A null argument keeps any earlier listener. The wrapper posts every callback onto the UI
     * thread.
     */
    public void setListener(AppwallAdListener listener) {
        if (listener != null) {
            this.listener = new AppwallAdListenerUIWrapper(listener);
        }
    }

    @Override
    public void loadAd(Context context) {
        if (context == null) {
            if (listener != null) {
                listener.onADFail("2008");
            }
            return;
        }

        try {
            // The event is created only once. A later loadAd call reuses it and does not pass the
            // listener again.
            if (event == null) {
                event = EventLoader.loadAppwallEvent(context, placementId, listener);
            }
            DebugLog.log(String.format("appwall ad start to load placementId : %s", placementId));

            if (event == null) {
                DebugLog.log("appwallEvent is null");
                if (listener != null) {
                    listener.onADFail("2002");
                }
                return;
            }
            event.load(context);
        } catch (Throwable e) {
            // A load that throws fails as no event does.
            DebugLog.logThrowable("appwall error", e);
            if (listener != null) {
                listener.onADFail("2002");
            }
        }
    }

    public void show(Context context) {
        if (context == null) {
            if (listener != null) {
                listener.onADFail("2008");
            }
            return;
        }

        if (event == null) {
            if (listener != null) {
                listener.onADFail("2002");
            }
            return;
        }

        // Only a ready event is shown. Otherwise the caller gets code 2007 and nothing is shown.
        if (event.isReady()) {
            DebugLog.log("appwall ad show");
            event.show(context);
        } else {
            if (listener != null) {
                listener.onADFail("2007");
            }
            DebugLog.log("appwall ad not ready");
        }
    }

    public boolean isReady() {
        // This is false until a loadAd call has produced an event.
        return event != null && event.isReady();
    }

    @Override
    public void destroy(Context context) {
        if (event != null) {
            event.destroy();
        }
        DebugLog.log("appwall ad destroy");
    }

}
