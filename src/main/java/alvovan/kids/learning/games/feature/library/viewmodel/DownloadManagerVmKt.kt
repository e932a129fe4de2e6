package alvovan.kids.learning.games.feature.library.viewmodel

/**
 * Matches the 100 seeded for games that are already available locally.
 */
const val DOWNLOAD_COMPLETED_VALUE = 100
/**
 * Lies outside the 0..100 progress range, so idle never looks like a download at 0%.
 */
const val IDLE_DOWNLOAD_VALUE = -1
