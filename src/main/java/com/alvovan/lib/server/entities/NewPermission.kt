/*
 * Gson maps the remaining quantity and hours, and matches the unannotated product by its name.
 * toOldPermission passes product, quantity and hours to Permission in that positional order.
 */
package com.alvovan.lib.server.entities

import com.google.gson.annotations.SerializedName
import com.alvovan.lib.repository.model.Permission

data class NewPermission(
    @SerializedName("remaining_quantity")
    var remainingQuantity: Int = 0,
    @SerializedName("remaining_hours")
    var remainingHours: Int = 0,
    var product: String = ""
){
    fun toOldPermission() : Permission {
        return Permission(product, remainingQuantity, remainingHours)
    }
}
