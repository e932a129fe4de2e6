/*
 * Wraps a Course read from the JSON key "data" and hands it out through BaseResponse's getData,
 * returning null when that key is absent.
 */
package com.alvovan.lib.data.entity

import com.google.gson.annotations.SerializedName
import com.alvovan.lib.server.responses.BaseResponse

data class CourseResponse(
    @SerializedName("data")
    val course: Course? = null
) : BaseResponse() {
    override fun getData(): Course? {
        return course
    }
}
