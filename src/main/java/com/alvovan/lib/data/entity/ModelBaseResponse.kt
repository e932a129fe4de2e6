/*
 * Wraps the JSON data array as a ModelBase list and exposes it through BaseResponse's getData.
 */
package com.alvovan.lib.data.entity

import com.google.gson.annotations.SerializedName
import com.alvovan.lib.server.entities.ModelBase
import com.alvovan.lib.server.responses.BaseResponse

data class ModelBaseResponse(
    @SerializedName("data") val list: List<ModelBase>? = null
) : BaseResponse() {

    /**
     * Returns the parsed list as is, or null when the data key was absent.
     */
    override fun getData(): List<ModelBase>? {
        return list
    }
}
