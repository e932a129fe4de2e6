/*
 * Lists the causes for which the dismiss-offer dialog is shown.
 */
package alvovan.kids.learning.games.feature.offer.view

enum class DismissOfferDialogReason {
    CloseButton,
    PurchaseFailed
}
