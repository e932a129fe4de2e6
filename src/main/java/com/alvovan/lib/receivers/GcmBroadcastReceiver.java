package com.alvovan.lib.receivers;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import androidx.legacy.content.WakefulBroadcastReceiver;

import com.alvovan.lib.services.GcmIntentService;

/**
 * Passes each incoming push intent on to GcmIntentService.
 */
public class GcmBroadcastReceiver extends WakefulBroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        // Started as a wakeful service on every version: the push's extras travel with the intent
        ComponentName component = new ComponentName(context.getPackageName(), GcmIntentService.class.getName());
        startWakefulService(context, intent.setComponent(component));

        setResultCode(Activity.RESULT_OK);
    }
}
