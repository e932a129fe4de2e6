@file:JvmName("AlarmReceiverKt")

package alvovan.kids.learning.games.feature.reminders

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.app.NotificationCompat
import com.alvovan.lib.managers.Tinalytics
import com.alvovan.lib.managers.event.FollowupCourseEvents
import alvovan.kids.learning.games.R
import alvovan.kids.learning.games.activities.MarketActivity

/**
 * All reminders share this id, so a new reminder replaces any earlier one still showing.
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
    // Apps targeting Android 12 or later must state mutability, so FLAG_IMMUTABLE is required
    // here.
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
