package com.alvovan.lib.receivers;

import android.app.Activity;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.legacy.content.WakefulBroadcastReceiver;

import com.alvovan.lib.services.GcmIntentService;

import java.util.Random;

/**
 * Passes each incoming push intent on to GcmIntentService.
 */
public class GcmBroadcastReceiver extends WakefulBroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        // On O and later the service is scheduled as a job, otherwise started as a wakeful service
        ComponentName component = new ComponentName(context.getPackageName(), GcmIntentService.class.getName());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The random job id keeps one push from replacing another pending job with the same
            // id. A zero override deadline lets the job run without waiting for other constraints.
            JobInfo myJobInfo = new JobInfo.Builder(new Random().nextInt(), component)
                    .setOverrideDeadline(0)
                    .build();
            JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
            if (jobScheduler != null) {
                jobScheduler.schedule(myJobInfo);
            }

        } else {
            startWakefulService(context, intent.setComponent(component));
        }

        setResultCode(Activity.RESULT_OK);
    }
}
