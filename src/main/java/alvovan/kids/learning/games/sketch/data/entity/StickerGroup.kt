/*
 * Sticker group record: a mutable sticker list, an order number and nullable fields.
 */
package alvovan.kids.learning.games.sketch.data.entity

data class StickerGroup(
    var pk: Int,
    val name: String?,
    var appleProductId: String?,
    var isFree: Boolean?,
    var thumbnail: String?,
    var external: Boolean?,
    var stickers: ArrayList<Sticker>,
    var order: Int
)
