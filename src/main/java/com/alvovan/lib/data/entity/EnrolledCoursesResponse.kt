package com.alvovan.lib.data.entity

import com.google.gson.annotations.SerializedName
import com.alvovan.lib.server.entities.EnrolledCoursesCollections
import com.alvovan.lib.server.responses.BaseResponse

/**
 * Server response for returning list of enrolled courses for users.
 */
data class EnrolledCoursesResponse(
    @SerializedName("data")
    val enrolledCoursesCollections: EnrolledCoursesCollections? = null
) : BaseResponse() {
    /**
     * Hands back the parsed "data" object. It is null when the server omits that field, so callers
     * must check for it.
     */
    override fun getData(): EnrolledCoursesCollections? {
        return enrolledCoursesCollections
    }
}
