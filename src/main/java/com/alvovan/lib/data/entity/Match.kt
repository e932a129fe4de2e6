/*
 * Gson-mapped match result pairing nullable filter matches with a match level string.
 */
package com.alvovan.lib.data.entity

import com.google.gson.annotations.SerializedName

data class Match(
    @SerializedName("filters_match")
    var filtersMatch: FiltersMatch?,

    @SerializedName("match_level")
    var matchLevel: String
)
