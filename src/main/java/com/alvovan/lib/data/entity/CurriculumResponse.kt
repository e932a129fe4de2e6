package com.alvovan.lib.data.entity

import com.google.gson.annotations.SerializedName
import com.alvovan.lib.server.responses.BaseResponse

/**
 * The [BaseResponse] implementation which represents the expected reply when asking for a single curriculum.
 */
data class CurriculumResponse(
    @SerializedName("data")
    val curriculum: Curriculum? = null
) : BaseResponse() {
    /**
     * Null when the reply carries no "data" field, so callers must check for it.
     */
    override fun getData(): Curriculum? {
        return curriculum
    }
}
