/*
 * Holds two file paths: a background and an image.
 */
package alvovan.kids.learning.games.player.core.params

data class BackgroundParams(
    val backgroundPath: String,
    val imagePath: String,
)
