/*
 * Gson maps the JSON keys courses and albums into two ModelBase lists, each null when the key is
 * absent.
 */
package com.alvovan.lib.data.entity

import com.google.gson.annotations.SerializedName
import com.alvovan.lib.server.entities.ModelBase

data class ModelBaseCombinedData(
    @SerializedName("courses") val coursesList: List<ModelBase>? = null,
    @SerializedName("albums") val albumList: List<ModelBase>? = null
)
