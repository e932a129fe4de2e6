/*
 * Reads a JSON array of numbers into a List<Float> and writes a list back as a JSON array. Reading
 * is all or nothing: any failure returns null instead of a partial list.
 */
package com.alvovan.lib.data.network;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class MisprintFloatListAdapter implements JsonDeserializer<List<Float>>, JsonSerializer<List<Float>> {

    @Override
    public List<Float> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        try {
            JsonArray jsonArray = json.getAsJsonArray();
            List<Float> floats = new ArrayList<>();
            if (jsonArray.isJsonArray()) {
                for (JsonElement element : jsonArray.getAsJsonArray()) {
                    // Values are narrowed to float, so 0.1 becomes the nearest float value; a
                    // non-numeric element throws, and the whole result becomes null.
                    float f = element.getAsJsonPrimitive().getAsFloat();
                    floats.add(f);
                }
            }
            return floats;
        } catch (Exception e) {}

        return null;
    }

    @Override
    public JsonElement serialize(List<Float> src, Type typeOfSrc, JsonSerializationContext context) {
        JsonArray jsonArray = new JsonArray();
        if (src != null) {
            for (Float f : src) {
                // Null entries are dropped, so [1.0, null] is written as [1.0], and a null list
                // gives an empty array.
                if (f != null) {
                    jsonArray.add(f);
                }
            }
        }
        return jsonArray;
    }
}
