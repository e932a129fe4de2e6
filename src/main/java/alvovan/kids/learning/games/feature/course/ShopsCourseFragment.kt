/*
 * Extends the course screen so that a finished game can start the follow-up course experiment and
 * its reminders.
 */
package alvovan.kids.learning.games.feature.course

import com.alvovan.lib.enums.GameEndReason

import java.util.Calendar

import org.koin.android.ext.android.inject

import alvovan.kids.learning.games.feature.followupcourse.isExperimentTriggeredByGame
import alvovan.kids.learning.games.feature.followupcourse.startExperiment
import alvovan.kids.learning.games.feature.reminders.RemindersManager

class ShopsCourseFragment : CourseFragment() {

    private val remindersManager: RemindersManager by inject()

    /**
     * Runs for any end reason. When the course triggers the experiment, the experiment starts with
     * the current time in milliseconds and reminders begin.
     */
    override fun onGameCompleted(gameEndReason: GameEndReason) {
        if (isExperimentTriggeredByGame(courseId)) {
            startExperiment(Calendar.getInstance().timeInMillis)
            remindersManager.startReminders()
        }
    }
}
