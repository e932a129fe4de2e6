/*
 * Builds analytics events for the offer and subscription screens, each a nested subclass of Event
 * given an event-name string resource id and a property map keyed by string resource ids.
 * Constructors copy their arguments into that map, turning enums into strings through serverName,
 * getResource, getName or name. Events with optional prices or ids put the required entries in the
 * map first. An init block then writes the optional ones into params, and it runs after the Event
 * superclass constructor.
 */
package alvovan.kids.learning.games.feature.offer

import com.alvovan.lib.managers.event.Event

import alvovan.kids.learning.games.R
import alvovan.kids.learning.games.feature.offer.enums.AlreadyMemberAction
import alvovan.kids.learning.games.feature.offer.enums.IntervalType
import alvovan.kids.learning.games.feature.offer.enums.OfferType
import alvovan.kids.learning.games.feature.offer.enums.PurchaseActionType

class OfferEvents {

    /**
     * Offer type is fixed to OfferType.Default here, so callers cannot report any other type; the
     * numeric id is stored as an Int, not a string.
     */
    class OfferPresented(
            id: Int,
            matchCriteria: String,
            matchFilters: String,
            isLoggedIn: Boolean
    ) : Event(
            R.string.event_offer_presented,
            hashMapOf<Int, Any>(
                    R.string.prop_is_logged_in to isLoggedIn,
                    R.string.prop_offer_type to OfferType.Default.name,
                    R.string.offer_id to id,
                    R.string.offer_match_criteria to matchCriteria,
                    R.string.offer_match_filters to matchFilters
            )
    )

    class OfferAlreadyMemberPresented : Event(
            R.string.event_offer_already_member_presented
    )

    /**
     * Stores the string resolved from the action's resource, not the enum constant's name.
     */
    class OfferAlreadyMemberButtonPressed(
            alreadyMemberAction: AlreadyMemberAction
    ) : Event(
            R.string.event_offer_already_member_button_pressed,
            hashMapOf<Int, Any>(
                    R.string.prop_action_name to alreadyMemberAction.getResource()
            )
    )

    /**
     * Price arguments default to null so a caller can pass only the plans shown, for example
     * annualPrice = 59.99 alone, leaving the other four null.
     */
    class SubscriptionButtonPressed(
            isLoggedIn: Boolean,
            sku: String,
            type: IntervalType,
            languageCode: String,
            currencySymbol: String,
            annualPrice: Double? = null,
            quarterlyPrice: Double? = null,
            monthlyPrice: Double? = null,
            childhoodPrice: Double? = null,
            weeklyPrice: Double? = null
    ) : Event(
            R.string.event_subscription_button_pressed,
            hashMapOf<Int, Any>(
                    R.string.prop_is_logged_in to isLoggedIn,
                    R.string.prop_purchased_plan to sku,
                    R.string.prop_subscribe_type to type.serverName,
                    R.string.prop_offer_language to languageCode,
                    R.string.prop_currency to currencySymbol
            )
    ) {
        // Runs after the base map is built; every price key is assigned, including those whose
        // argument stayed null.
        init {
            params[R.string.prop_annual_price] = annualPrice
            params[R.string.prop_quarterly_price] = quarterlyPrice
            params[R.string.prop_monthly_price] = monthlyPrice
            params[R.string.prop_childhood_price] = childhoodPrice
            params[R.string.prop_weekly_price] = weeklyPrice
        }
    }

    /**
     * Reports a finished purchase: status is always true, and the single isLoggedIn flag is
     * recorded under two properties, the logged-in state and subscribed-after-registering.
     */
    class SubscriptionStatus(
            type: IntervalType,
            isLoggedIn: Boolean,
            sku: String,
            actionType: PurchaseActionType
    ) : Event(
            R.string.event_subscription_status,
            hashMapOf<Int, Any>(
                    R.string.prop_subscribe_type to type.serverName,
                    R.string.prop_subscribed_after_registering to isLoggedIn,
                    R.string.prop_status to true,
                    R.string.prop_purchased_plan to sku,
                    R.string.prop_is_logged_in to isLoggedIn,
                    R.string.prop_action_name to actionType.getName(),
                    R.string.prop_offer_type to OfferType.Default.name,
                    R.string.offer_url to ""
            )
    )

    /**
     * offerStage follows the defaulted prices without a default of its own, so a call that skips
     * any price must pass it by name; type is a plain string here rather than an IntervalType.
     */
    class OfferPresentedReady(
            languageCode: String,
            currencySymbol: String,
            type: String,
            annualPrice: Double? = null,
            quarterlyPrice: Double? = null,
            monthlyPrice: Double? = null,
            weeklyPrice: Double? = null,
            childhoodPrice: Double? = null,
            offerStage: String,
            offerId: Int? = null
    ) : Event(
            R.string.event_offer_presented_ready,
            hashMapOf<Int, Any>(
                    R.string.prop_offer_language to languageCode,
                    R.string.prop_currency to currencySymbol,
                    R.string.prop_type to type,
                    R.string.prop_offer_stage to offerStage
            )
    ) {
        // Writes the optional prices and offerId after construction, the same way as
        // SubscriptionButtonPressed, so an omitted offerId is still assigned.
        init {
            params[R.string.prop_annual_price] = annualPrice
            params[R.string.prop_quarterly_price] = quarterlyPrice
            params[R.string.prop_monthly_price] = monthlyPrice
            params[R.string.prop_childhood_price] = childhoodPrice
            params[R.string.prop_weekly_price] = weeklyPrice
            params[R.string.offer_id] = offerId
        }
    }

    /**
     * Every value, including the count and the price, is a String, so callers format numbers
     * before building the event.
     */
    class OfferSelected(
            offerStage: String,
            offersCount: String,
            offerDuration: String,
            offerSku: String,
            offerPrice: String
    ) : Event(
            R.string.event_offer_selected,
            hashMapOf<Int, Any>(
                    R.string.prop_offer_stage to offerStage,
                    R.string.prop_offers_count to offersCount,
                    R.string.prop_selected_offer_product_duration to offerDuration,
                    R.string.prop_selected_offer_sku to offerSku,
                    R.string.prop_selected_offer_price to offerPrice
            )
    )

}
