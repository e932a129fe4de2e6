/*
 * Wraps the JSON "data" array of TtkRow rows and returns it through BaseResponse's getData.
 */
package com.alvovan.lib.data.entity

import com.google.gson.annotations.SerializedName
import com.alvovan.lib.server.responses.BaseResponse

data class TtkRowResponse(@SerializedName("data") val list: List<TtkRow>?=null) : BaseResponse() {
    override fun getData(): List<TtkRow>? = list
}
