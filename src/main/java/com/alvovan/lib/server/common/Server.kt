/*
 * Classifies raw server response strings by their JSON shape and "result" field. isBadToken and
 * isRequestFailed share the isJSONInvalid pre-check, which uses org.json, and then parse with
 * Gson. For empty, malformed or non-object input, isBadToken answers false and isRequestFailed
 * answers true. A payload that is bad-token is therefore also a failed request.
 */
package com.alvovan.lib.server.common

import com.google.gson.JsonParser
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class Server {
    object Utils {
        @JvmStatic
        fun isBadToken(data: String): Boolean {
            try {
                if (data.isEmpty()) {
                    return false
                }
                if (isJSONInvalid(data)) {
                    return false
                }
                val parser = JsonParser()
                val jsonElement = parser.parse(data)
                if (!jsonElement.isJsonObject) {
                    return false
                } else {
                    val rootObj = jsonElement.asJsonObject
                    if (rootObj.has("result")) {
                        val result = rootObj["result"].asString
                        if (result == "fail" && rootObj.has("data")) {
                            val message = rootObj["data"].asString;
                            if (message == "bad_token") {
                                return true
                            }
                        }
                    }
                }
            } catch (e: UnsupportedOperationException) {
            }
            return false
        }

        @JvmStatic
        private fun isJSONInvalid(test: String): Boolean {
            try {
                JSONObject(test)
            } catch (ex: JSONException) {
                // e.g. in case JSONArray is valid as well...
                try {
                    JSONArray(test)
                } catch (ex1: JSONException) {
                    return true
                }
            }
            return false
        }

        @JvmStatic
        fun isRequestFailed(data: String): Boolean {
            if (data.isEmpty()) {
                return true
            }
            if (isJSONInvalid(data)) {
                return true
            }
            val parser = JsonParser()
            val jsonElement = parser.parse(data)
            if (!jsonElement.isJsonObject) {
                return true
            }
            else {
                val rootObj = jsonElement.asJsonObject
                // An object without "result", such as {"data":1}, is treated as success.
                if (rootObj.has("result")) {
                    val result = rootObj["result"].asString
                    if (result == "fail") {
                        return true
                    }
                }
            }
            return false
        }
    }
}
