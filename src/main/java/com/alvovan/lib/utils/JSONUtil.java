/*
 * Reads a JSON flag sent either as a boolean or as an integer, where only 1 counts as true.
 */
package com.alvovan.lib.utils;

import org.json.JSONException;
import org.json.JSONObject;

public class JSONUtil {

  public static boolean getBoolean(JSONObject jsonObject, String key) throws JSONException {
    Object obj = jsonObject.get(key);
    if (obj instanceof Integer) {
      int value = (Integer) obj;
      return value == 1;
    }
    else {
      return jsonObject.getBoolean(key);
    }
  }
}
