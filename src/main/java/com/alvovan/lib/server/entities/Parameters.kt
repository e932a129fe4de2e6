/*
 * Keeps a mutable map of named parameters and one sealed family per parameter. The map is seeded
 * by keying each default by its name. A family's getValue maps a raw value to one of its
 * instances. Its companion getCurrentValue looks up the family's key in the map, casts the entry,
 * and falls back to a fixed instance when the entry is absent or of another type.
 */
package com.alvovan.lib.server.entities

import com.alvovan.lib.R
import com.alvovan.lib.application.AlvoVanApplication

data class Parameters(
        val defaultValues: Set<BaseParam> = setOf(MarketSku.None, PurchaseEventDisabled.EnabledForEveryone, OnboardingRateUsMode.EnableOnboardingRateUs),
        val supportParams: MutableMap<String, BaseParam> = defaultValues.associateBy { it.name }.toMutableMap()
) {

    // Declared in the body, so equals, hashCode and copy ignore it.
    var inExperiment: Boolean = false

    abstract class BaseParam(val name: String) {
        abstract fun getValue(newValue: Any?): BaseParam
    }

    sealed class MarketSku private constructor(val value: String) : BaseParam(MARKET_SKU_KEY) {

        override fun getValue(newValue: Any?): BaseParam = None

        object None : MarketSku("")

        companion object {
            const val MARKET_SKU_KEY = "market_sku"

            fun getCurrentValue(parameters: Parameters): MarketSku {
                // On a tablet the stored value is ignored and None is returned.
                return if (AlvoVanApplication.getBoolean(R.bool.isTablet)) None else (parameters.supportParams[MARKET_SKU_KEY] as? MarketSku) ?: None
            }
        }
    }

    sealed class PurchaseEventDisabled private constructor(open val value: Double) : BaseParam(PURCHASE_EVENT_DISABLED_KEY) {

        override fun getValue(newValue: Any?): BaseParam = when (newValue) {
            is Double -> if (newValue == EnabledForEveryone.value) EnabledForEveryone else DisabledBelowAge(newValue)
            else -> EnabledForEveryone
        }

        object EnabledForEveryone : PurchaseEventDisabled(0.0)

        data class DisabledBelowAge(override val value: Double) : PurchaseEventDisabled(value)

        companion object {
            const val PURCHASE_EVENT_DISABLED_KEY = "Purchase_event_disabled"

            fun getCurrentValue(parameters: Parameters): PurchaseEventDisabled {
                val supportParams = parameters.supportParams
                return (supportParams[PURCHASE_EVENT_DISABLED_KEY] as? PurchaseEventDisabled) ?: EnabledForEveryone
            }
        }
    }

    sealed class OnboardingRateUsMode private constructor(val value : Int) : BaseParam(ONBOARDING_RATE_US_MODE) {

        override fun getValue(newValue: Any?): BaseParam = when (newValue) {
            // Matches only an Int equal to 1; a Long 1 or a Double 1.0 fails equals and gives
            // DisableOnboardingRateUs.
            EnableOnboardingRateUs.value -> EnableOnboardingRateUs
            else -> DisableOnboardingRateUs
        }

        object EnableOnboardingRateUs : OnboardingRateUsMode(1)
        object DisableOnboardingRateUs : OnboardingRateUsMode(0)

        companion object {
            const val ONBOARDING_RATE_US_MODE = "mathlingo_onboarding_rate_us_mode"

            /**
             * Falls back to DisableOnboardingRateUs, though the default map seeds
             * EnableOnboardingRateUs under this key.
             */
            fun getCurrentValue(parameters: Parameters): OnboardingRateUsMode = (parameters.supportParams[ONBOARDING_RATE_US_MODE] as? OnboardingRateUsMode) ?: DisableOnboardingRateUs
        }
    }
}
