/*
 * Holds one curriculum summary read from JSON, with Gson's SerializedName mapping the snake_case
 * keys to these fields; it plugs into ModelBase by answering its getters from its own fields.
 */
package com.alvovan.lib.data.entity

import com.google.gson.annotations.SerializedName
import com.alvovan.lib.server.entities.ModelBase

data class CurriculumMetadata(
    val modelName: String,
    val name: String,
    @SerializedName("courses_count")
    val coursesCount: Long,
    val url: String,
    @SerializedName("language_id")
    val languageID: Int,
    val locale: String,
    val thumbnail: String? = null,
    @SerializedName("age_group_id")
    val ageGroupID: Int,
    @SerializedName("units_count")
    val unitsCount: Long,
    @SerializedName("age_group")
    val ageGroup: String,
    val id: Long,
    var sorting: Int = 0
) : ModelBase() {
    override fun getProductId(): Long {
        return id
    }

    override fun getGameName(): String {
        return name
    }

    /**
     * May return null, since thumbnail is nullable and defaults to null.
     */
    override fun getCoverImage(): String? {
        return thumbnail
    }

    /**
     * Uses the same id as getProductId, so product and album lookups share one key.
     */
    override fun getAlbumPk(): Long {
        return id
    }
}
