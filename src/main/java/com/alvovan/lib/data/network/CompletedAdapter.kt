/*
 * Maps a JSON boolean or string to the matching Completed variant and writes it back as the same
 * kind of primitive, so Gson can read a field that arrives in either form.
 */
package com.alvovan.lib.data.network

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.alvovan.lib.data.entity.Completed

import java.lang.reflect.Type

class CompletedAdapter : JsonDeserializer<Completed>, JsonSerializer<Completed> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Completed {
        // An object or array makes asJsonPrimitive throw; numbers reach the else branch, so both 1
        // and 0 read as BoolValue(false).
        val jsonPrimitive = json.asJsonPrimitive

        return when {
            jsonPrimitive.isBoolean -> Completed.BoolValue(jsonPrimitive.asBoolean)
            jsonPrimitive.isString -> Completed.StringValue(jsonPrimitive.asString)
            else -> Completed.BoolValue(false)
        }
    }

    override fun serialize(src: Completed?, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
        return when (src) {
            is Completed.BoolValue -> JsonPrimitive(src.value)
            is Completed.StringValue -> JsonPrimitive(src.value)
            null -> JsonPrimitive(false)
        }
    }

}
