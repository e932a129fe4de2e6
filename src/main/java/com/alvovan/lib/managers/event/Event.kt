/*
 * Base analytics event: a resolved name plus a mutable param map keyed by resolved string
 * resources, with a timestamp added at construction.
 */
package com.alvovan.lib.managers.event

import com.alvovan.lib.R
import com.alvovan.lib.application.AlvoVanApplication

open class Event(val name: String, val params: HashMap<String, Any>) {

    /**
     * Each resource-id key becomes its string. If two ids resolve to the same string, only one of
     * their entries survives.
     */
    constructor(eventId: Int, resourceIdMap: HashMap<Int, Any>) : this(
        AlvoVanApplication.getStr(eventId),
        HashMap(resourceIdMap.mapKeys { AlvoVanApplication.getStr(it.key) })
    )

    constructor(eventId: Int) : this(eventId, HashMap())

    init {
        params.set(R.string.prop_timestamp, System.currentTimeMillis().toString())
    }

    /**
     * Puts the value under the string resource key, skipping null values
     */
    operator fun <V : Any> MutableMap<String, V>.set(key: Int, value: V?) {
        if (value != null) put(AlvoVanApplication.getStr(key), value)
    }

}
