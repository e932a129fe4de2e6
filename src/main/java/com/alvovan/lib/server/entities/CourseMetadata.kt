/*
 * A Gson-mapped course summary that also serves as a ModelBase item. Its overrides return the
 * title, thumbnail and author details, substituting empty strings for nulls.
 */
package com.alvovan.lib.server.entities

import com.google.gson.annotations.SerializedName

class CourseMetadata : ModelBase() {
    @SerializedName("id")
    var id: Int = 0

    @SerializedName("title")
    var title: String? = null

    @SerializedName("age")
    var age: String? = null

    @SerializedName("minimum")
    var minimum: Int = 0

    @SerializedName("user")
    var user: User?=null

    /**
     * This field is private and never read here. getCoverImage returns thumbnail instead, so this
     * key's value doesn't reach ModelBase callers.
     */
    @SerializedName("coverImage")
    private var coverImage: String? = null

    @SerializedName("lang")
    var lang: String? = null

    @SerializedName("language")
    var language: Int = 0

    @SerializedName("language_abbrivation")
    var languageAbbrivation: String? = null

    @SerializedName("language_locale")
    var languageLocale: String? = null

    @SerializedName("thumbnail")
    var thumbnail: String? = null

    @SerializedName("units_count")
    var unitsCount: Int = 0

    @SerializedName("age_group_text")
    var ageGroupText: String? = null

    @SerializedName("premium_content")
    var isPremiumContent: Boolean = false

    override fun getCoverImage(): String = thumbnail ?: ""

    /**
     * The Int course id widened to Long; it stays 0 if the id key is missing.
     */
    override fun getProductId(): Long = id.toLong()

    override fun getGameName(): String = title ?: ""

    override fun getModelAuthorId(): Long? = user?.userPk

    /**
     * Always returns an empty string, since no description key is mapped.
     */
    override fun getDescription(): String = ""

    override fun getAuthorFullName(): String = user?.fullName ?: ""

    override fun getAuthorAvatar(): String = user?.picture ?: ""

}
