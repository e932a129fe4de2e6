/*
 * Sorts a sticker into a foreground or background kind by its type code, with each kind keeping
 * the sticker's sprite as its thumbnail.
 */
package alvovan.kids.learning.games.sketch.feature.core

import alvovan.kids.learning.games.sketch.data.entity.Sticker

sealed interface StickerType {
    /**
     * Returns the sprite captured at construction; it is nullable, so callers must handle a
     * missing thumbnail.
     */
    fun getThumbnail(): String?

    class Foreground(private val thumbnail: String?): StickerType {
        override fun getThumbnail(): String? = thumbnail
    }
    class Background(private val thumbnail: String?): StickerType {
        override fun getThumbnail(): String? = thumbnail
    }

    companion object {
        // Types 0, 2 and 3 are foreground stickers; anything else, including a missing type, is a background.
        fun getStickerType(sticker: Sticker): StickerType = when (sticker.type) {
            0, 2, 3 -> Foreground(sticker.sprite)
            else -> Background(sticker.sprite)
        }
    }
}
