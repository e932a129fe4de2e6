/*
 * Subclasses implement process to derive a String from a JSON element.
 */
package com.alvovan.lib.data.network

import com.google.gson.JsonElement

abstract class RuntimeTypeAdapterPredicate {
    abstract fun process(element: JsonElement): String
}
