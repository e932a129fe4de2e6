/*
 * Holds one boolean flag per targeting criterion, each read from a snake_case JSON key through
 * SerializedName.
 */
package com.alvovan.lib.data.entity

import com.google.gson.annotations.SerializedName

/**
 * Every flag is a mutable var defaulting to false, so callers can set matches later.
 */
data class FiltersMatch(
	@SerializedName("target_countries")
	var targetCountries: Boolean = false,
	@SerializedName("app_stage")
	var appStage: Boolean = false,
	@SerializedName("user_type")
	var userType: Boolean = false,
	@SerializedName("target_kids_agegroup")
	var targetKidsAgegroup: Boolean = false,
	@SerializedName("target_languages")
	var targetLanguages: Boolean = false,
	@SerializedName("target_parents_age")
	var targetParentsAge: Boolean = false,
	@SerializedName("target_tags")
	var targetTags: Boolean = false
)
