/*
 * Immutable sticker record; every field but id may be null.
 */
package alvovan.kids.learning.games.sketch.data.entity

data class Sticker(
    val id: Int,
    val name: String?,
    val thumbnail: String?,
    val type: Int?,
    val sprite: String?
)
