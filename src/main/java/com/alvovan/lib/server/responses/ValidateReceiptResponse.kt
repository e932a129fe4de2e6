/*
 * Holds the permissions sent back under "data" after validating a receipt, and maps them to the
 * older Permission model.
 */
package com.alvovan.lib.server.responses

import com.google.gson.annotations.SerializedName
import com.alvovan.lib.repository.model.Permission
import com.alvovan.lib.server.entities.NewPermission

data class ValidateReceiptResponse(@SerializedName("data") val permissions: List<NewPermission>? = null) : BaseResponse() {

    override fun getData() = permissions

    /**
     * A null list stays null.
     */
    fun toOldResponse(): List<Permission>? = permissions?.map { it.toOldPermission() }

}
