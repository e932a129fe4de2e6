/*
 * Reads a JSON number into an Integer page value for Gson. It returns null for anything that is
 * not a number or does not fit, and writing wraps the Integer as a JSON number.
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

public class MisprintLinkToPageAdapter implements JsonDeserializer<Integer>, JsonSerializer<Integer> {

    @Override
    public Integer deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        try {
            JsonPrimitive jsonPrimitive = json.getAsJsonPrimitive();
            if (jsonPrimitive.isNumber()) {
                Number number = jsonPrimitive.getAsNumber();
                // The bound is inclusive, so 2147483647 itself gives null; fractional values pass
                // and are truncated, so 3.9 becomes 3.
                if (number.longValue() >= Integer.MAX_VALUE) {
                    return null;
                }
                return number.intValue();
            }
        } catch (Exception ignored) {
        }

        return null;
    }

    @Override
    public JsonElement serialize(Integer src, Type typeOfSrc, JsonSerializationContext context) {
        return new JsonPrimitive(src);
    }
}
