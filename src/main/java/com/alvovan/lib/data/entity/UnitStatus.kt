/*
 * Maps unit status strings to constants and back through the SerializableEnum companion; both
 * directions default to Closed, so a null status serializes as "closed".
 */
package com.alvovan.lib.data.entity

enum class UnitStatus(val value: String) {
    Closed("closed"),
    Opened("opened"),
    Played("played"),
    Passed("passed");

    companion object : SerializableEnum<UnitStatus> {
        override fun UnitStatus?.serialize(): String {
            return this?.value ?: Closed.value
        }

        // Unknown values fall back to Closed
        override fun String?.deserialize(): UnitStatus {
            // Matching is exact, so "Opened" or null also yield Closed.
            return when (this) {
                Closed.value -> Closed
                Opened.value -> Opened
                Passed.value -> Passed
                Played.value -> Played
                else -> Closed
            }
        }
    }
}
