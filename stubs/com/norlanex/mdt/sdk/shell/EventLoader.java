/*
 * Stand-in for the Adtiming ad SDK's shell loader, which loads the appwall's runtime events. An
 * appwall event with a placement id loads (onADReady), one without fails through onADFail; the
 * load result goes to the main looper. Shown, it opens AppwallActivity, whose activity event puts
 * up the wall with a Close button that finishes the activity and reports onADClose.
 */
package com.norlanex.mdt.sdk.shell;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norlanex.mdt.sdk.ad.appwallad.AppwallActivity;
import com.norlanex.mdt.sdk.ad.appwallad.AppwallAdListener;
import com.norlanex.mdt.sdk.ad.appwallad.IAppwallActivityEvent;
import com.norlanex.mdt.sdk.ad.appwallad.IAppwallEvent;

public class EventLoader {
    /** The appwall whose activity is opening, handed to that activity's event. */
    private static AppwallEvent showing;

    public static IAppwallEvent loadAppwallEvent(Context context, String placementId, AppwallAdListener listener) {
        return new AppwallEvent(placementId, listener);
    }

    /** Returns null when no appwall was shown to open the activity. */
    public static IAppwallActivityEvent loadAppwallActivityEvent(Activity activity) {
        final AppwallEvent event = showing;
        showing = null;
        if (event == null) {
            return null;
        }
        return new IAppwallActivityEvent() {
            @Override
            public void onCreate(final Activity activity) {
                LinearLayout wall = new LinearLayout(activity);
                wall.setOrientation(LinearLayout.VERTICAL);
                TextView title = new TextView(activity);
                title.setText("Appwall " + event.placementId);
                wall.addView(title);
                Button close = new Button(activity);
                close.setText("Close");
                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        activity.finish();
                        if (event.listener != null) {
                            event.listener.onADClose();
                        }
                    }
                });
                wall.addView(close);
                activity.setContentView(wall);
            }
        };
    }

    private static class AppwallEvent implements IAppwallEvent {
        private final String placementId;
        private AppwallAdListener listener;
        private boolean ready;

        AppwallEvent(String placementId, AppwallAdListener listener) {
            this.placementId = placementId;
            this.listener = listener;
        }

        @Override
        public void load(Context context) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (listener == null) {
                        return;
                    }
                    if (placementId != null && !placementId.isEmpty()) {
                        ready = true;
                        listener.onADReady();
                    } else {
                        listener.onADFail("placement id empty");
                    }
                }
            });
        }

        @Override
        public boolean isReady() {
            return ready;
        }

        @Override
        public void show(Context context) {
            ready = false;
            showing = this;
            Intent intent = new Intent(context, AppwallActivity.class);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }

        @Override
        public void destroy() {
            listener = null;
            ready = false;
        }
    }
}
