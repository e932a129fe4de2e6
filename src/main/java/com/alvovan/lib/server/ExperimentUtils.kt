package com.alvovan.lib.server

import com.alvovan.lib.server.entities.Parameters

object ExperimentUtils {

    /**
     * Each value whose key names a supported parameter replaces that parameter with the value it
     * maps to. Other keys are ignored.
     */
    @JvmStatic
    fun updateValues(parameters: Parameters, values: Map<String, Any>) {
        values.forEach { (key, value) ->
            parameters.supportParams[key]?.let { parameters.supportParams[key] = it.getValue(value) }
        }
    }
}
