/*
 * Defines the fixed set of follow-up reminders, each with its schedule offset, alarm request code
 * and notification text. RemindersManager schedules a reminder by adding timeElapsed units of
 * timeUnit to the experiment start time. AlarmReceiver turns the id carried by the alarm back into
 * a Reminder through valueOf.
 */
package alvovan.kids.learning.games.feature.reminders

import androidx.annotation.StringRes
import com.alvovan.lib.application.AlvoVanApplication
import java.util.Calendar
import alvovan.kids.learning.games.R

/**
 * requestCode must differ between reminders, because extras do not count when PendingIntents are
 * matched and the request code is what keeps their alarms apart.
 */
sealed class Reminder(
    val id: Int,
    val timeElapsed: Int,
    val timeUnit: Int,
    val requestCode: Int,
    @StringRes val titleResource: Int,
    @StringRes val bodyResource: Int
) {
    object Day0: Reminder(
        id = 0,
        timeElapsed = 1,
        timeUnit = Calendar.MINUTE,
        requestCode = 123,
        titleResource = R.string.push_title_0,
        bodyResource = R.string.push_desc_0
    )

    /**
     * Non-release builds count in minutes instead of days, so there Day3 fires 3 minutes after the
     * start rather than 3 days after it.
     */
    object Day3: Reminder(
        id = 3,
        timeElapsed = 3,
        timeUnit = if (AlvoVanApplication.isNonReleaseBuild()) Calendar.MINUTE else Calendar.DAY_OF_MONTH,
        requestCode = 124,
        titleResource = R.string.push_title_3,
        bodyResource = R.string.push_desc_3
    )

    object Day7: Reminder(
        id = 7,
        timeElapsed = 7,
        timeUnit = if (AlvoVanApplication.isNonReleaseBuild()) Calendar.MINUTE else Calendar.DAY_OF_MONTH,
        requestCode = 125,
        titleResource = R.string.push_title_7,
        bodyResource = R.string.push_desc_7
    )

    object Day10: Reminder(
        id = 10,
        timeElapsed = 10,
        timeUnit = if (AlvoVanApplication.isNonReleaseBuild()) Calendar.MINUTE else Calendar.DAY_OF_MONTH,
        requestCode = 126,
        titleResource = R.string.push_title_10,
        bodyResource = R.string.push_desc_10
    )

    companion object {
        fun values() = arrayOf(Day0, Day3, Day7, Day10)
        /**
         * Any value other than 3, 7 or 10 yields Day0.
         */
        fun valueOf(value: Int): Reminder {
            return when (value) {
                7 -> Day7
                3 -> Day3
                10 -> Day10
                else -> Day0
            }
        }
    }
}
