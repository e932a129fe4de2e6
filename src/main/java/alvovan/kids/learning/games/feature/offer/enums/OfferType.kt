/*
 * Offer categories; OfferEvents reports only Default, through its name.
 */
package alvovan.kids.learning.games.feature.offer.enums

enum class OfferType {
    Content,
    StickerPack,
    Private,
    Insights,
    ImageSearch,
    Default
}
