package com.alvovan.lib.services;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.alvovan.lib.R;
import com.alvovan.lib.receivers.GcmBroadcastReceiver;

/**
 * Turns GCM intents handed over by GcmBroadcastReceiver into a notification that opens the app's
 * activity (MarketActivity, which starts at the splash screen).
 */
public class GcmIntentService extends IntentService
{

    public static final String    LOG_TAG            = "GcmIntentService";
    /**
     * Every notification is posted with this id, so a new push replaces the one still showing.
     */
    public static final int       NOTIFICATION_ID    = 1;

    private static final String   CHANNEL_ID         = "gcm_push";

    private NotificationManager   mNotificationManager;
    private NotificationCompat.Builder builder;

    public GcmIntentService()
    {
        super("GcmIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent)
    {
        Bundle extras = intent.getExtras();
        GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(this);
        // The getMessageType() intent parameter must be the intent you received
        // in your BroadcastReceiver.
        String messageType = gcm.getMessageType(intent);

        if (!extras.isEmpty())
        { // has effect of unparcelling Bundle
            /**
             * Filter messages based on message type. Since it is likely that
             * GCM will be extended in the future with new message types, just
             * ignore any message types you're not interested in, or that you
             * don't recognize.
             * */
            if (GoogleCloudMessaging.MESSAGE_TYPE_SEND_ERROR.equals(messageType))
            {
                // The second argument becomes the intent data; it is empty here, so tapping opens
                // the activity with an empty Uri.
                sendNotification(getString(R.string.something_went_wrong) + ": " + extras.toString()
                        , "");
            }
            else if (GoogleCloudMessaging.MESSAGE_TYPE_DELETED.equals(messageType))
            {
                sendNotification(getString(R.string.deleted_messages_on_server_)
                        + extras.toString(), "");
                // If it's a regular GCM message, do some work.
            }
            else if (GoogleCloudMessaging.MESSAGE_TYPE_MESSAGE.equals(messageType))
            {
                // Post notification of received message.
                sendNotification(extras.getString("msg"), extras.getString("action"));
            }
        }
        // Release the wake lock provided by the WakefulBroadcastReceiver.
        GcmBroadcastReceiver.completeWakefulIntent(intent);
    }

    // Put the message into a notification and post it.
    private void sendNotification(String message, String link)
    {
        mNotificationManager = (NotificationManager)this
                .getSystemService(Context.NOTIFICATION_SERVICE);

        // If the app package has no MarketActivity, nothing is posted.
        final Class openingActivity = getOpeningActivityClass();
        if (openingActivity == null) {
            return;
        }
        // Any failure while building or posting is only printed, and the push is dropped.
        try
        {
            Intent intent = new Intent(this, openingActivity);
            // The "action" extra is parsed as a Uri, so the opened activity can read it from
            // getData().
            if (link != null) {
                intent.setData(Uri.parse(link));
            }
            PendingIntent contentIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                mNotificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                        getString(R.string.alvovan), NotificationManager.IMPORTANCE_DEFAULT));
            }
            builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                    .setContentTitle(getString(R.string.alvovan))
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                    .setSmallIcon(R.drawable.ic_notification_small)
                    .setLargeIcon(getLargeIcon())
                    .setAutoCancel(true)
                    .setDefaults(Notification.DEFAULT_LIGHTS)
                    .setSound(
                            RingtoneManager
                                    .getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                    .setContentText(message);
            builder.setContentIntent(contentIntent);

            mNotificationManager.notify(NOTIFICATION_ID, builder.build());
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    private Bitmap getLargeIcon()
    {
        final String packageName = getPackageName();
        // Only this package uses the dedicated large icon; other apps built on the library show
        // their launcher icon.
        if (packageName.equals("alvovan.kids.learning.games")) {
            return BitmapFactory.decodeResource(getResources(),
                    R.drawable.ic_notification_large);
        } else {
            return BitmapFactory.decodeResource(getResources(),
                    R.drawable.ic_launcher);
        }
    }

    /**
     * @return the {@link Class} of the MarketActivity in this application's package,
     * or null if there is none
     */
    private Class getOpeningActivityClass() {
        Class clazz = null;

        try {
            // Looked up by name so that each app using this library opens its own activity.
            clazz = Class.forName(getPackageName() + ".activities.MarketActivity");
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

        return clazz;
    }

}
