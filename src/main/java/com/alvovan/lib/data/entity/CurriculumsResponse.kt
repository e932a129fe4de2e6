package com.alvovan.lib.data.entity

import com.google.gson.annotations.SerializedName
import com.alvovan.lib.server.responses.BaseResponse

/**
 * The [BaseResponse] implementation which represents the expected reply when asking for curriculums.
 */
data class CurriculumsResponse(
    @SerializedName("data")
    val curriculums: List<CurriculumMetadata>? = null
) : BaseResponse() {
    /**
     * Null, not an empty list, when the reply has no "data" field.
     */
    override fun getData(): List<CurriculumMetadata>? {
        return curriculums
    }
}
