/*
 * Holds one offer read from JSON, with SerializedName mapping snake_case keys onto Kotlin names.
 * The four image fields and offerPageId are var, so they can be reassigned after parsing.
 */
package com.alvovan.lib.data.entity

import com.google.gson.annotations.SerializedName

/**
 * Only formattedText and fontSize lack defaults, so Kotlin callers must always pass them, while
 * every other field falls back to empty or zero.
 */
data class ServerOffer(
    @SerializedName("portrait_top_image") var portraitTopImage: String = "",
    @SerializedName("top_image") var topImage: String = "",
    @SerializedName("portrait_bottom_image") var portraitBottomImage: String = "",
    @SerializedName("bottom_image") var bottomImage: String = "",
    val sku: String = "",
    val currency: String = "",
    val modelName: String = "",
    val description: String = "",
    val title: String = "",
    @SerializedName("button_text") val buttonText: String = "",
    @SerializedName("trial_days") val trialDays: Int = 0,
    @SerializedName("show_total") val showTotal: Int = 0,
    val price: Double = 0.0,
    val interval: String = "",
    val id: Int = 0,
    var offerPageId: Int = 0,
    @SerializedName("offer_text_format")
    val formattedText: String,
    @SerializedName("offer_text_font_size")
    val fontSize: Float
)
