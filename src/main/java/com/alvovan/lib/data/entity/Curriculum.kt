/*
 * Describes a curriculum together with its nested courses and subjects, as parsed by Gson from
 * JSON; snake_case keys are mapped through @SerializedName, and the remaining properties match
 * their keys by name.
 */
package com.alvovan.lib.data.entity

import com.google.gson.annotations.SerializedName

/**
 * coverImage is the only property declared nullable with a default; a key named in an annotation
 * has to match the incoming JSON spelling exactly.
 */
data class Curriculum(
        val lang: String,
        val status: String,
        val modelName: String,
        val description: String,
        val language: Long,
        val title: String,
        val age: String,
        val id: Long,
        val isMobileApp: Boolean,
        @SerializedName("premium_content") val premiumContent: Boolean,
        val langDirection: String,
        @SerializedName("age_group_text") val ageGroupText: String,
        @SerializedName("cover_image") val coverImage: String? = null,
        @SerializedName("language_locale") val languageLocale: String,
        val goals: String,
        @SerializedName("units_count") val unitsCount: Long,
        val courses: List<Course>,
        @SerializedName("language_abbrivation") val languageAbbreviation: String,
        val subjects: List<SubjectElement>
)
