/*
 * Holds one offer page as Gson reads it from JSON: portrait and landscape image strings for the
 * top, bottom and background, display text, and a nullable list of server offers. The page also
 * carries its own match and raw response string.
 */
package com.alvovan.lib.data.entity

import com.google.gson.annotations.SerializedName

data class OfferPage(
    var id: Int = 0,
    @SerializedName("portrait_top_image")
    var portraitTopImage: String = "",
    @SerializedName("top_image")
    var topImage: String = "",
    @SerializedName("portrait_bottom_image")
    var portraitBottomImage: String = "",
    @SerializedName("bottom_image")
    var bottomImage: String = "",
    @SerializedName("background_image")
    var backgroundImage: String = "",
    @SerializedName("portrait_background_image")
    var portraitBackgroundImage: String = "",
    var modelName: String = "",
    var layout: Int = 0,
    var name: String = "",
    var title: String? = null,
    @SerializedName("annual_as_month")
    var annualAsMonth: Boolean = false,
    var footer: String = "",
    @SerializedName("button_text")
    var buttonText: String? = null,
    var video: String = "",
    var active: Boolean = false,
    var audio: String? = null,
    var description: String = "",
    @SerializedName("app_stage")
    var appStage: Int = 0,
    var offers: List<ServerOffer>? = null,
    @SerializedName("preselected_offer")
    var preselectedOffer: Int = -1,
    var match: Match? = null,
    var responseString: String? = null
)
