/*
 * Gson-mapped response whose "data" object backs getData; flattenCategories delegates to it and
 * does nothing when data is absent.
 */
package com.alvovan.lib.server

import com.google.gson.annotations.SerializedName
import com.alvovan.lib.server.responses.BaseResponse

data class ConfigurationsResponse(
    @SerializedName("data")
    val dataResponse: Data? = null
) : BaseResponse() {
    override fun getData(): Data? = dataResponse

    fun flattenCategories() {
        dataResponse?.flattenCategories()
    }
}
