// Stand-in for the ComplexPreferences library (not served by any registry): a SharedPreferences
// file that also stores objects as JSON through Gson. Only the members the app calls.
package br.com.kots.mob.complex.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class ComplexPreferences {
    private static ComplexPreferences instance;
    private static final Gson GSON = new Gson();
    private final SharedPreferences preferences;
    private final SharedPreferences.Editor editor;

    private ComplexPreferences(Context context, String name, int mode) {
        preferences = context.getSharedPreferences(name, mode);
        editor = preferences.edit();
    }

    public static ComplexPreferences initWithContext(Context context, String name, int mode) {
        instance = new ComplexPreferences(context, name, mode);
        return instance;
    }

    public static ComplexPreferences getInstance() {
        return instance;
    }

    public void putObject(String key, Object object) {
        editor.putString(key, GSON.toJson(object)).apply();
    }

    public Object getObject(String key, Type type) {
        String json = preferences.getString(key, null);
        return json == null ? null : GSON.fromJson(json, type);
    }

    public <T> void putJsonObject(String key, T object, Class<T> cls) {
        editor.putString(key, GSON.toJson(object, cls)).apply();
    }

    public <T> T getJsonObject(String key, Class<T> cls) {
        String json = preferences.getString(key, null);
        return json == null ? null : GSON.fromJson(json, cls);
    }

    public void removeObject(String key) {
        editor.remove(key).apply();
    }

    public void putBoolean(String key, boolean value) {
        editor.putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public void putInteger(String key, int value) {
        editor.putInt(key, value).apply();
    }

    public int getInteger(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public void commit() {
        editor.commit();
    }
}
