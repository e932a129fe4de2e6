/*
 * Tracks a follow-up test's state in shared preferences through three keys: a course-initialized
 * flag, a start time, and a completion flag. The experiment is available once the course flag is
 * set, and becomes active once a start time is stored. Setting the completion flag ends both
 * states.
 */
package alvovan.kids.learning.games.feature.followupcourse

import com.alvovan.lib.managers.SharedPrefManager

fun isExperimentAvailable(): Boolean {
    val isCourseInitialized = SharedPrefManager.getInstance().getBoolean("HAS_INIT_COURSE")
    return isCourseInitialized && !SharedPrefManager.getInstance().getBoolean("FOLLOWUP_TEST_COMPLETE")
}

fun startExperiment(timeInMillis: Long) {
    SharedPrefManager.getInstance().putLong("FOLLOWUP_TEST_START_TIME", timeInMillis)
}

/**
 * Checks whether the key is present rather than its value, so a stored start time of zero still
 * counts as started.
 */
fun isExperimentActive(): Boolean {
    return SharedPrefManager.getInstance().contains("FOLLOWUP_TEST_START_TIME") && !SharedPrefManager.getInstance().getBoolean("FOLLOWUP_TEST_COMPLETE")
}

fun isExperimentFinished(): Boolean = SharedPrefManager.getInstance().getBoolean("FOLLOWUP_TEST_COMPLETE")

// Only course 947 starts the experiment, and only if it hasn't started yet
fun isExperimentTriggeredByGame(courseId: Long): Boolean =
    courseId == 947L && !SharedPrefManager.getInstance().contains("FOLLOWUP_TEST_START_TIME")

fun updateExperimentAvailable() = SharedPrefManager.getInstance().putBoolean("HAS_INIT_COURSE", true)

fun updateExperimentCompleted() = SharedPrefManager.getInstance().putBoolean("FOLLOWUP_TEST_COMPLETE", true)

fun getExperimentStartTime(): Long = SharedPrefManager.getInstance().getLong("FOLLOWUP_TEST_START_TIME")
