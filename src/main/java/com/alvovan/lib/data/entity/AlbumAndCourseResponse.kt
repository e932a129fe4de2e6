/*
 * Server response mapped by Gson, where the "data" JSON field fills modelBaseData and getData
 * returns it, or null if the field is missing.
 */
package com.alvovan.lib.data.entity

import com.google.gson.annotations.SerializedName
import com.alvovan.lib.server.responses.BaseResponse

data class AlbumAndCourseResponse(
        @SerializedName("data")
    val modelBaseData: ModelBaseCombinedData? = null
): BaseResponse() {
    override fun getData(): ModelBaseCombinedData? = modelBaseData
}
