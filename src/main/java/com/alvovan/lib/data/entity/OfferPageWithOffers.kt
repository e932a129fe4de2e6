/*
 * Pairs an offer page with a separate, nullable list of server offers.
 */
package com.alvovan.lib.data.entity

class OfferPageWithOffers(
    var offerPage: OfferPage,
    var offers: List<ServerOffer>?
)
