/*
 * Key-value pair for analytics; the Int constructor turns a string resource id into the key.
 */
package com.alvovan.lib.managers

import com.alvovan.lib.application.AlvoVanApplication

open class Property @JvmOverloads constructor(
    val key: String,
    val value: Any? = null
) {
    constructor(keyId: Int, value : Any?) : this(
        key = AlvoVanApplication.getStr(keyId),
        value = value)
}
