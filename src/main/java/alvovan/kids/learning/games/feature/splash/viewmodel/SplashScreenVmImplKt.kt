package alvovan.kids.learning.games.feature.splash.viewmodel

import java.util.concurrent.TimeUnit

/**
 * Three seconds, given in milliseconds (3000) to PrepareAppUseCase.
 */
val SPLASH_DURATION = TimeUnit.SECONDS.toMillis(3)
