/*
 * Offer stages with numeric ids and string names; fromInt looks a stage up by id and returns null
 * for an unknown id such as 5.
 */
package alvovan.kids.learning.games.feature.offer.enums

enum class OfferStage(
        var offerStageId: Int,
        val stringValue: String
) {

    Onboarding(0, "onboarding"),
    WinbackPaid(1, "winback"),
    Scholarship(2, "scholarship"),
    Freemium(3, "freemium"),
    WinbackTrial(4, "winback-trialcancel");

    companion object {
        private val map = values().associateBy(OfferStage::offerStageId)
        fun fromInt(type: Int) = map[type]
    }
}
