/*
 * Converts Completed values to strings and back; only the exact texts "true" and "false" read back
 * as booleans, and any other text stays a StringValue.
 */
package com.alvovan.lib.data.entity.converter

import com.alvovan.lib.data.entity.Completed

class CompletedConverter {

    fun fromCompleted(completed: Completed?): String {
        return when(completed){
            is Completed.BoolValue -> completed.value.toString()
            is Completed.StringValue -> completed.value
            // A null is stored as "false", so it reads back as BoolValue(false).
            null ->  false.toString()
        }
    }

    fun toCompleted(completed: String): Completed {
        return when(completed){
            // So StringValue("true") round-trips as BoolValue(true).
            VALUE_TRUE -> Completed.BoolValue(true)
            VALUE_FALSE -> Completed.BoolValue(false)
            else -> Completed.StringValue(completed)
        }
    }

    companion object{
        private const val VALUE_TRUE = "true"
        private const val VALUE_FALSE = "false"

    }
}
