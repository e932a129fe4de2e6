package alvovan.kids.learning.games.player.view

/**
 * Default padding shared by the views in this module.
 */
internal const val defaultPadding = 5
