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

class AlarmReceiver : BroadcastReceiver(), KoinComponent {

    private val remindersManager: RemindersManager by inject()

    override fun onReceive(context: Context, intent: Intent) {
        // Alarms set before the experiment finished can still fire, so this drops them without
        // posting anything.
        if (isExperimentFinished()) return
        val notificationManager = ContextCompat.getSystemService(
            context,
            NotificationManager::class.java
        ) as NotificationManager

        // The extra carries the reminder id (0, 3, 7 or 10); a missing or unknown value falls back
        // to Day0.
        val reminderId = intent.getIntExtra("DAYS_OFFSET", 0)
        val reminder = Reminder.valueOf(reminderId)
        notificationManager.sendReminderNotification(
            reminder = reminder,
            applicationContext = context,
            channelId = context.getString(R.string.reminders_notification_channel_id)
        )

    }
}
