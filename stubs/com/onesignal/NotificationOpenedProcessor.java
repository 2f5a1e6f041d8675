/*
 * Stand-in for the push SDK's (OneSignal) handler of an opened notification: the notification is no
 * longer kept for a restore nor shown, and its data go on to the app, whose launcher activity is
 * started with them as extras.
 */
package com.onesignal;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

class NotificationOpenedProcessor {
    static void processFromContext(Context context, Intent intent) {
        int id = intent.getIntExtra(NotificationBundleProcessor.NOTIFICATION_ID, 0);
        context.getSharedPreferences(NotificationBundleProcessor.SHOWN, Context.MODE_PRIVATE).edit().remove(String.valueOf(id)).apply();
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(id);
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        context.startActivity(launch.putExtras(intent).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
