/*
 * Stand-in for the push SDK's (OneSignal) restorer of notifications after a reboot: schedules the
 * restore job (RestoreKickoffJobService) a little later, and runs a restore by handing the data of
 * each kept notification to RestoreJobService, which shows it again.
 */
package com.onesignal;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

class NotificationRestorer {
    static final int RESTORE_KICKOFF_JOB_ID = 2071862118;
    static final long DELAY_MS = 15000;

    static void startDelayedRestoreTaskFromReceiver(Context context) {
        JobInfo job = new JobInfo.Builder(RESTORE_KICKOFF_JOB_ID, new ComponentName(context, RestoreKickoffJobService.class))
                .setMinimumLatency(DELAY_MS)
                .build();
        ((JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE)).schedule(job);
    }

    static void restore(Context context) {
        for (Object json : context.getSharedPreferences(NotificationBundleProcessor.SHOWN, Context.MODE_PRIVATE).getAll().values()) {
            Intent work = new Intent(context, RestoreJobService.class);
            try {
                JSONObject data = new JSONObject((String) json);
                for (Iterator<String> keys = data.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    work.putExtra(key, data.getString(key));
                }
            } catch (JSONException e) {
                Log.w("OneSignal", "kept notification not restored: " + json, e);
                continue;
            }
            context.startService(work);
        }
    }
}
