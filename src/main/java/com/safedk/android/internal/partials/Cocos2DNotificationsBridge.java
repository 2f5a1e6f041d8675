/*
 * Gates NotificationManager calls on NotificationsBridge.isNotificationsEnabled for the
 * "org.coco2dx" key, and drops them silently when the check fails.
 */
package com.safedk.android.internal.partials;

import android.app.Notification;
import android.app.NotificationManager;

import com.safedk.android.utils.Logger;

/**
 * Partial hooking Cocos2D Notifications access
 */
@SuppressWarnings({"unused"})
public class Cocos2DNotificationsBridge {

    public static void notificationManagerNotify(NotificationManager notificationManager, int id, Notification notification) {
        Logger.d("Cocos2DNotifications|SafeDK: Partial-Notifications> Lcom/safedk/android/internal/partials/Cocos2DNotificationsBridge;->notificationManagerNotify(Landroid/app/NotificationManager;ILandroid/app/Notification;)V");

        // A blocked notify posts nothing and returns normally, so callers cannot detect that the
        // notification was suppressed.
        if (NotificationsBridge.isNotificationsEnabled("org.coco2dx")) {
            notificationManager.notify(id, notification);
        }
    }

    public static void notificationManagerCancel(NotificationManager notificationManager, int id) {
        Logger.d("Cocos2DNotifications|SafeDK: Partial-Notifications> Lcom/safedk/android/internal/partials/Cocos2DNotificationsBridge;->notificationManagerCancel(Landroid/app/NotificationManager;I)V");

        // Cancel is gated too, so while the gate is closed a notification posted earlier under
        // this id stays visible.
        if (NotificationsBridge.isNotificationsEnabled("org.coco2dx")) {
            notificationManager.cancel(id);
        }
    }

}
