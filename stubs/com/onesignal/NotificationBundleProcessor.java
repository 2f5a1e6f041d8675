/*
 * Stand-in for the push SDK's (OneSignal) processor of received pushes: shows the push's data as a
 * notification (its "title" and "alert") that opens NotificationOpenedActivity with the data, and
 * keeps the data so that a restore after a reboot can show it again. No network.
 */
package com.onesignal;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

class NotificationBundleProcessor {
    /** Preferences file of the shown notifications' data (JSON), by notification id. */
    static final String SHOWN = "OneSignalShownNotifications";
    static final String NOTIFICATION_ID = "androidNotificationId";

    /** The callers here pass no override settings (null); none are read. */
    static void processFromGcmIntentService(Context context, BundleCompat bundle, Object overrideSettings) {
        Map<String, String> data = new HashMap<String, String>();
        Intent open = new Intent(context, NotificationOpenedActivity.class);
        for (String key : bundle.bundle.keySet()) {
            data.put(key, bundle.bundle.getString(key));
            open.putExtra(key, bundle.bundle.getString(key));
        }
        String json = new JSONObject(data).toString();
        // The same data gives the same id, so a restored notification replaces itself.
        int id = json.hashCode();
        context.getSharedPreferences(SHOWN, Context.MODE_PRIVATE).edit().putString(String.valueOf(id), json).apply();
        open.putExtra(NOTIFICATION_ID, id);
        Notification notification = new Notification.Builder(context)
                .setSmallIcon(android.R.drawable.sym_def_app_icon)
                .setContentTitle(data.get("title"))
                .setContentText(data.get("alert"))
                .setContentIntent(PendingIntent.getActivity(context, id, open, PendingIntent.FLAG_UPDATE_CURRENT))
                .setAutoCancel(true)
                .build();
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(id, notification);
    }
}
