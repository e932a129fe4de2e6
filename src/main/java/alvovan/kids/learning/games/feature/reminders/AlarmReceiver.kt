/*
 * Turns a fired reminder alarm into a notification the user can see. AlarmReceiver reads the
 * reminder id that RemindersManager stored in the DAYS_OFFSET extra and maps it to a Reminder. It
 * then calls sendReminderNotification, which logs an analytics event and posts a notification that
 * opens MarketActivity with a deep-link URI when tapped. Once isExperimentFinished reports true,
 * no notification is posted.
 */
package alvovan.kids.learning.games.feature.reminders

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import alvovan.kids.learning.games.R
import alvovan.kids.learning.games.feature.followupcourse.isExperimentFinished
import android.app.PendingIntent
import android.net.Uri
import androidx.core.app.NotificationCompat
import com.alvovan.lib.managers.Tinalytics
import com.alvovan.lib.managers.event.FollowupCourseEvents
import alvovan.kids.learning.games.activities.MarketActivity

class AlarmReceiver : BroadcastReceiver(), KoinComponent {

    private val remindersManager: RemindersManager by inject()

    override fun onReceive(context: Context, intent: Intent) {
        // This is checked on each broadcast, so alarms that were already scheduled stay silent
        // after the experiment ends.
        if (isExperimentFinished()) return
        val notificationManager = ContextCompat.getSystemService(
            context,
            NotificationManager::class.java
        ) as NotificationManager

        // A missing extra reads as 0, and Reminder.valueOf maps 0 and any unknown id to Day0.
        val reminderId = intent.getIntExtra("DAYS_OFFSET", 0)
        val reminder = Reminder.valueOf(reminderId)
        notificationManager.sendReminderNotification(
            reminder = reminder,
            applicationContext = context,
            channelId = context.getString(R.string.reminders_notification_channel_id)
        )

    }
}

/**
 * All reminders share this id, so a new one replaces any earlier reminder notification still on
 * screen. It is also the request code of the tap PendingIntent.
 */
const val NOTIFICATION_ID = 1

fun NotificationManager.sendReminderNotification(reminder: Reminder, applicationContext: Context, channelId: String) {
    val url = "it.alvovan://followupcourse/3004/${reminder.id}"
    Tinalytics.track(FollowupCourseEvents.NotificationReceived(
        reminder.id,
        url
    ))
    val intent = Intent(applicationContext, MarketActivity::class.java).apply {
        data = Uri.parse(url)
    }
    // Intents whose data URIs differ are matched as separate PendingIntents, so each reminder
    // keeps its own tap target despite the shared request code.
    val pendingIntent = PendingIntent.getActivity(
        /* context = */ applicationContext, /* requestCode = */ NOTIFICATION_ID, /* intent = */
        intent, /* flags = */
        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
    )
    //Creating notification
   val builder: NotificationCompat.Builder = NotificationCompat
        .Builder(applicationContext, channelId)
        .setContentTitle(applicationContext.getString(reminder.titleResource))
        .setContentText(applicationContext.getString(reminder.bodyResource))
        .setSmallIcon(R.drawable.tinycourses_logo)
        .setStyle(NotificationCompat.BigTextStyle()
            .bigText(applicationContext.getString(reminder.bodyResource)))
        .setContentIntent(pendingIntent)
        .setAutoCancel(true)

    //Sending notification
    notify(NOTIFICATION_ID, builder.build())
}
