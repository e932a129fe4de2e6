package com.alvovan.lib.server

/**
 * An A/B experiment the server placed this device in, with the parameters its variant sets.
 */
class Experiment(val experiment_name: String, val experiment_id: Int, val variant_name: String, val variant_id: Int, val parameters: Map<String, Any>? = null) {

    /**
     * The keys of this variant's parameters that the given map also sets.
     */
    fun intersectKeysWith(other: Map<String, Any>): Collection<String> = parameters?.keys?.intersect(other.keys) ?: emptySet()
}
