/*
 * Holds an album's attributes as Gson reads them from JSON, each property bound to a snake_case
 * key by its @SerializedName annotation. Keys missing from the payload leave the defaults shown: 0
 * or 0f for numbers and null for everything else. Keys not listed here are ignored.
 */
package com.alvovan.lib.server.entities

import com.google.gson.annotations.SerializedName
import com.alvovan.lib.enums.CoverTypeEnum

class AlbumFields {
    @SerializedName("pk")
    var pk: Long = 0
    @SerializedName("status")
    var status: Int = 0
    @SerializedName("hash")
    var hash: String? = null
    /**
     * The JSON key is author while the property is user, so the annotation, not the property name,
     * fixes the wire format.
     */
    @SerializedName("author")
    var user: User? = null
    @SerializedName("description")
    var description: String? = null
    @SerializedName("cover_type")
    var coverType: CoverTypeEnum? = null
    @SerializedName("origin_id")
    var originId: String? = null
    @SerializedName("previews")
    var previewList: ArrayList<String>? = null
    /**
     * This is separate from the single category key further down, and Gson reads the two
     * independently.
     */
    @SerializedName("categories")
    var categories: List<Int>? = null
    @SerializedName("cover_image")
    var coverImage: String? = null
    @SerializedName("language_locale")
    var languageLocale: String? = null
    @SerializedName("share_image")
    var shareImage: String? = null
    @SerializedName("pub_date")
    var pubDate: String? = null
    @SerializedName("slug")
    var slug: String? = null
    @SerializedName("category")
    var category: Int = 0
    @SerializedName("age_group_text")
    var ageGroupText: String? = null
    @SerializedName("name")
    var name: String? = null
    @SerializedName("language")
    var language: Int = 0
    @SerializedName("age_group")
    var ageGroup: Int = 0
    @SerializedName("version")
    var version: Float = 0f
    @SerializedName("player_version")
    var playerVersion: Float = 0f
    /**
     * Gson matches the key only as it is spelled here, so it must stay identical to the JSON.
     */
    @SerializedName("language_abbrivation")
    var languageAbbrivation: String? = null
    @SerializedName("unique_id")
    var uniqueId: String? = null


    /**
     * The labels use an m prefix rather than the property names, and pk and categories are left
     * out. String values are wrapped in quotes, so a null shows as 'null'.
     */
    override fun toString(): String {
        return "AlbumFields{" +
                "mStatus=" + status +
                ", mHash='" + hash + '\'' +
                ", mDescription='" + description + '\'' +
                ", mCoverType=" + coverType +
                ", mOriginId='" + originId + '\'' +
                ", mPreviewList=" + previewList +
                ", mCoverImage='" + coverImage + '\'' +
                ", mLanguageLocale='" + languageLocale + '\'' +
                ", mShareImage='" + shareImage + '\'' +
                ", mPubDate='" + pubDate + '\'' +
                ", mSlug='" + slug + '\'' +
                ", mCategory=" + category +
                ", mAgeGroupText='" + ageGroupText + '\'' +
                ", mName='" + name + '\'' +
                ", mLanguage=" + language +
                ", mUser=" + user +
                ", mAgeGroup=" + ageGroup +
                ", mVersion=" + version +
                ", mPlayerVersion=" + playerVersion +
                ", mLanguageAbbrivation='" + languageAbbrivation + '\'' +
                ", mUniqueId='" + uniqueId + '\'' +
                '}'
    }
}
