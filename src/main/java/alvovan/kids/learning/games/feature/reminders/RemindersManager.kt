/*
 * Schedules an exact alarm for each Reminder relative to the experiment start time, and can cancel
 * one of them. Each alarm targets AlarmReceiver with the reminder id in the DAYS_OFFSET extra and
 * uses that reminder's own request code, which is how stopReminder later finds the same
 * PendingIntent. startReminders does nothing unless isExperimentActive is true. Before scheduling,
 * it records whether notifications are currently enabled.
 */
package alvovan.kids.learning.games.feature.reminders

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationManagerCompat
import com.alvovan.lib.application.AlvoVanApplication
import com.alvovan.lib.managers.Tinalytics
import com.alvovan.lib.managers.event.FollowupCourseEvents
import java.util.Calendar
import alvovan.kids.learning.games.feature.followupcourse.getExperimentStartTime
import alvovan.kids.learning.games.feature.followupcourse.isExperimentActive

class RemindersManager(private val context: Context) {

    fun startReminders() {
        if (!isExperimentActive()) return
        Tinalytics.track(
            FollowupCourseEvents.NotificationsAuthorized(
                NotificationManagerCompat.from(AlvoVanApplication.getAppContext()).areNotificationsEnabled()
            )
        )
        Reminder.values().forEach {
            startReminder(it)
        }
    }

    private fun startReminder(reminder: Reminder) {
        val now = Calendar.getInstance().timeInMillis
        val calendar = Calendar.getInstance().apply {
            timeInMillis = getExperimentStartTime()
            add(reminder.timeUnit, reminder.timeElapsed)
        }
        // Reminders whose time has already passed are skipped. In a release build with a start
        // four days ago, Day0 and Day3 are skipped and only Day7 and Day10 are set.
        if (now > calendar.timeInMillis) return
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val intent = Intent(context.applicationContext, AlarmReceiver::class.java).apply {
            putExtra("DAYS_OFFSET", reminder.id)
        }
        // FLAG_UPDATE_CURRENT lets a repeated startReminders call reuse the existing PendingIntent
        // for the same request code, so the alarm is replaced rather than duplicated.
        val pendingIntent = PendingIntent.getBroadcast(
            /* context = */ context.applicationContext, /* requestCode = */ reminder.requestCode, /* intent = */
            intent, /* flags = */
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        // The same PendingIntent is also passed as the show intent of the alarm clock info.
        alarmManager.setAlarmClock(
            AlarmManager.AlarmClockInfo(calendar.timeInMillis, pendingIntent),
            pendingIntent
        )
    }

    /**
     * The alarm is found by its request code, so the default cancels only Day0. Extras play no
     * part in matching, so none are set.
     */
    fun stopReminder(context: Context, requestCode: Int = Reminder.Day0.requestCode) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val intent = Intent(context, AlarmReceiver::class.java)
        val pendingIntent = PendingIntent.getBroadcast(
            context,
            requestCode,
            intent,
            PendingIntent.FLAG_IMMUTABLE
        )
        alarmManager.cancel(pendingIntent)
    }
}
