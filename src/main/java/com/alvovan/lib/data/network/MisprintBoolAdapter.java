/*
 * Converts loosely typed JSON flags into Boolean values for Gson and writes them back as plain
 * JSON booleans. Reading accepts JSON booleans, numbers and strings, and writing turns a null
 * Boolean into false.
 */
package com.alvovan.lib.data.network;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class MisprintBoolAdapter implements JsonDeserializer<Boolean>, JsonSerializer<Boolean> {

    /**
     * Lowercase spellings that count as true; input strings are lowercased before the lookup, so
     * "YES" matches while "no", "2" or "" give false.
     */
    private final Set<String> TRUE_STRINGS = new HashSet<>(Arrays.asList("true","1","yes"));

    @Override
    public Boolean deserialize(JsonElement json, Type type, JsonDeserializationContext context) throws JsonParseException {
        JsonPrimitive jsonPrimitive = json.getAsJsonPrimitive();
        if (jsonPrimitive.isBoolean()) {
            return jsonPrimitive.getAsBoolean();
        } else if (jsonPrimitive.isNumber()) {
            Number number = jsonPrimitive.getAsNumber();
            // The number is truncated to int before comparing, so 1 and 1.7 are true while 0, 0.9
            // and 2 are false.
            return number.intValue() == 1;
        } else if (jsonPrimitive.isString()) {
            String lowerStr = jsonPrimitive.getAsString().toLowerCase();
            return TRUE_STRINGS.contains(lowerStr);
        }

        return false;
    }

    @Override
    public JsonElement serialize(Boolean boolPrimitive, Type type, JsonSerializationContext context) {
        return new JsonPrimitive(boolPrimitive != null? boolPrimitive:false);
    }
}
