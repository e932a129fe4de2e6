package alvovan.kids.learning.games.feature.curriculum.alvovan.kids.learning.games.util

/**
 * A fling translates further than a drag overscroll (0.5 against 0.2).
 */
private const val OVERSCROLL_TRANSLATION_MAGNITUDE = 0.2f
private const val FLING_TRANSLATION_MAGNITUDE = 0.5f
