package com.alvovan.lib.server.responses

import com.google.gson.annotations.SerializedName

/**
 * This is a basic response from the server. It simply has the result of the request containing a single integer response.
 * This can be used for any server calls that needs to just return a single result.
 */
data class IntegerResponse(@SerializedName("data") val result: Int? = null) : BaseResponse() {

    /**
     * This is null when the JSON "data" field is absent, because result defaults to null.
     */
    override fun getData() = result
}
