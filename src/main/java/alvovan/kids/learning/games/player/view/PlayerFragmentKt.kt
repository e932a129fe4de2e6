package alvovan.kids.learning.games.player.view

const val BLUR_RADIUS = 30

const val BLUR_SAMPLING = 10

/**
 * Durations and delays are Long, as Android animation APIs take them.
 */
const val TRANSITION_DURATION = 1000L

const val FADEOUT_MIN_SCALE = 0.8f

const val FADEOUT_MIN_ALPHA = 0.5f

const val WAIT_TIME_AFTER_POP_ANIMATION = 200L
