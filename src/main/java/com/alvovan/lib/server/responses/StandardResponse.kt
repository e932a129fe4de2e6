package com.alvovan.lib.server.responses

import com.google.gson.annotations.SerializedName

/**
 * A response whose "data" callers do not read beyond the result.
 */
class StandardResponse(@SerializedName("data") private val dataResponse: Any? = null) : BaseResponse() {
    override fun getData(): Any? = dataResponse
}
