/*
 * Server response mapped by Gson, where the "data" JSON array becomes a Category list that getData
 * returns, or null if the field is missing.
 */
package com.alvovan.lib.data.entity

import com.google.gson.annotations.SerializedName
import com.alvovan.lib.server.Category
import com.alvovan.lib.server.responses.BaseResponse

data class CategoriesResponse(
        @SerializedName("data")
        val list: List<Category>? = null
) : BaseResponse() {
    override fun getData(): List<Category>? = list
}
