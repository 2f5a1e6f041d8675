/*
 * Handles incoming push messages. When the app's activity is in the foreground, the raw payload
 * goes straight to AppActivity. Otherwise it becomes a system notification that reopens
 * AppActivity with the payload attached. The payload is JSON whose aps object supplies the alert
 * text and an optional silent flag.
 */
package org.cocos2dx.cpp;

import prinerel.sdk.R;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.support.v4.app.NotificationCompat;

import com.google.android.gms.gcm.GcmListenerService;

import org.json.JSONException;
import org.json.JSONObject;

public class GcmBroadcastReceiver extends GcmListenerService {
    @Override
    public void onMessageReceived(String from, Bundle bundle) {
        String message = bundle.getString("payload");
        // Messages without a payload string are ignored.
        if(message == null) return;

        // Foreground delivery needs a held activity with mIsInForegroundMode set. Otherwise a
        // notification is built, and malformed JSON drops the message.
        if(ActivityHolder.getInstance().activity != null && ActivityHolder.getInstance().activity.mIsInForegroundMode)
            AppActivity.pushNotificationReceived(message, false);
        else {
            try {
                showNotification(message);
            } catch (JSONException e) {
            }
        }
    }

    private void showNotification(String payload) throws JSONException {
        if (payload != null) {
            Intent resultIntent = new Intent(this, AppActivity.class);
            resultIntent.putExtra("pushjson", payload);
            // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent, so its pushjson
            // extra holds the latest payload.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);

            JSONObject jsonObject = new JSONObject(payload);
            // Throws if aps or alert is missing, which drops the message before anything is shown.
            String message = jsonObject.getJSONObject("aps").getString("alert");

            NotificationManager mNotifyMgr = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(getApplicationContext());
            mBuilder.setContentTitle(getResources().getString(R.string.app_name))
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                    .setContentText(message)
                    .setContentIntent(pendingIntent);

            boolean silence = false;
            // Only an OHBsilent value of true mutes the notification; if it is absent or false,
            // sound and vibration stay on.
            if(jsonObject.getJSONObject("aps").has("OHBsilent")){
                if(jsonObject.getJSONObject("aps").getBoolean("OHBsilent"))
                    silence = true;
            }

            if(silence)
                mBuilder.setDefaults(Notification.DEFAULT_LIGHTS);
            else
                mBuilder.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS);

            // API 21 and above get the separate notification icon, and older versions get the app
            // icon.
            boolean isLollipopOrHigher = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
            if (isLollipopOrHigher){
                mBuilder.setSmallIcon(com.masomo.headball2.R.drawable.icon_notification);
            } else {
                mBuilder.setSmallIcon(com.masomo.headball2.R.drawable.icon);
            }

            Notification notification = mBuilder.build();

            PowerManager pm = (PowerManager) this.getSystemService(Context.POWER_SERVICE);
            // briefly wake the screen so the notification is seen
            PowerManager.WakeLock wl = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, "TAG");
            // The timeout releases the lock after 3000 ms without an explicit release.
            wl.acquire(3000);

            // The fixed id 111 makes each new notification replace the previous one.
            mNotifyMgr.notify(111, notification);
        }

    }

}
