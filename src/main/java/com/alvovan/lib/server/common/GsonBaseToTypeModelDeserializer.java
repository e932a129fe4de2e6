/*
 * Gson chooses the concrete model by reading the string in "modelName". "Course" maps to
 * CourseMetadata and "Sketch" to SketchMetadata, so the tag does not have to match the class name.
 */
package com.alvovan.lib.server.common;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.alvovan.lib.data.entity.SketchMetadata;
import com.alvovan.lib.server.entities.AlbumStore;
import com.alvovan.lib.server.entities.AssignAlbum;
import com.alvovan.lib.server.entities.CourseMetadata;
import com.alvovan.lib.server.entities.ModelBase;

import java.lang.reflect.Type;

/**
 * Parses a ModelBase object into its concrete implementation
 * according to the 'modelName' field.
 * Unknown model names are parsed as null.
 */

public class GsonBaseToTypeModelDeserializer implements JsonDeserializer<ModelBase> {

    @Override
    public ModelBase deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

        JsonObject jsonObject = json.getAsJsonObject();
        // A missing "modelName" makes get return null, and getAsString then throws a
        // NullPointerException.
        String type = jsonObject.get("modelName").getAsString();

        ModelBase result = null;
        switch (type){
            case "AlbumStore":
                // Each case parses the whole object with a new default Gson, so settings of the
                // Gson that invoked this deserializer are not applied to the subclass.
                result = new Gson().fromJson(json, AlbumStore.class);
                break;

            case "Course":
                result = new Gson().fromJson(json, CourseMetadata.class);
                break;

            case "AssignAlbum":
                result = new Gson().fromJson(json, AssignAlbum.class);
                break;

            case "Sketch":
                result = new Gson().fromJson(json, SketchMetadata.class);
                break;
        }

        return result;
    }
}
