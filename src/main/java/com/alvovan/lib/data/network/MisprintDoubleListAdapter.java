/*
 * Reads a JSON array of numbers into a List<Double> and writes a list back as a JSON array.
 * Reading is all or nothing: any failure returns null instead of a partial list.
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

public class MisprintDoubleListAdapter implements JsonDeserializer<List<Double>>, JsonSerializer<List<Double>> {
    @Override
    public List<Double> deserialize(JsonElement json, Type type, JsonDeserializationContext context) throws JsonParseException {
        try {
            JsonArray jsonArray = json.getAsJsonArray();
            List<Double> doubles = new ArrayList<>();
            if (jsonArray.isJsonArray()) {
                for (JsonElement element : jsonArray.getAsJsonArray()) {
                    // A numeric string such as "2.5" is parsed, but a nested array, object or
                    // non-numeric string throws, and the whole result becomes null; an empty array
                    // gives an empty list.
                    double d = element.getAsJsonPrimitive().getAsDouble();
                    doubles.add(d);
                }
            }
            return doubles;
        } catch (Exception e) {}

    return null;
    }

    @Override
    public JsonElement serialize(List<Double> list, Type type, JsonSerializationContext context) {
        JsonArray jsonArray = new JsonArray();
        if (list != null) {
            for (Double d : list) {
                // Null entries are dropped, so [1.0, null, 2.0] is written as [1.0,2.0], and a
                // null list gives [].
                if (d != null) {
                    jsonArray.add(d);
                }
            }
        }
        return jsonArray;
    }
}
