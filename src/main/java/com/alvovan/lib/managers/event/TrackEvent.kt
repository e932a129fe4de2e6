package com.alvovan.lib.managers.event

/**
 * The events a "track_event" deep link can report, by the id the link carries.
 */
enum class TrackEvent(val id: String) {
    Assigned_Successful("assigned_successful");

    companion object {
        /**
         * Null for an id no event has; the case of the id does not matter.
         */
        @JvmStatic
        fun from(id: String?): TrackEvent? = values().firstOrNull { it.id.equals(id, ignoreCase = true) }
    }
}
