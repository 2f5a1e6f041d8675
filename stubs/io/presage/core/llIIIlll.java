/*
 * Stand-in for the ad SDK's (Ogury/presage) job service base, under the obfuscated name the code
 * calls: a job runs its SDK task (none needs doing here) and is reported finished on the main
 * looper; a job stopped before that asks to be rescheduled.
 */
package io.presage.core;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

public class llIIIlll extends JobService {
    private final Set<Integer> runningJobs = new HashSet<Integer>();

    @Override
    public boolean onStartJob(final JobParameters params) {
        synchronized (runningJobs) {
            runningJobs.add(params.getJobId());
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                boolean running;
                synchronized (runningJobs) {
                    running = runningJobs.remove(params.getJobId());
                }
                if (running) {
                    jobFinished(params, false);
                }
            }
        });
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        synchronized (runningJobs) {
            return runningJobs.remove(params.getJobId());
        }
    }
}
