/*
 * Each test parses the same JSON text afresh through parse(), so no parsed state is shared between
 * tests. The first test checks how the payload's fields map onto the response classes. It also
 * checks that the flattened category list fills only after an explicit flattenCategories call. The
 * second feeds the payload's top-level parameters, plus one unknown key, into
 * ExperimentUtils.updateValues on a fresh Parameters. The third checks which keys an experiment
 * shares with a map of local overrides.
 */
package com.alvovan.lib.server

import com.alvovan.lib.server.entities.Parameters
import com.google.gson.GsonBuilder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

/**
 * The configurations payload as the Retrofit client's Gson reads it, and the experiment rules
 * applied to it.
 */
class ConfigurationsTest {
    /**
     * Maths holds one subcategory and Words none, so the category tree has two levels. The same
     * two parameters appear both inside the experiment and at the top level.
     */
    private val json = """{"result": "success", "data": {
        "languages": [{"id": 1, "abbreviation": "en", "description": "US"}, {"id": 2, "abbreviation": "es", "description": "ES"}],
        "categories": [
          {"id": 1, "title": "Maths", "isDefault": true, "albumsCount": 2, "selectable": true, "audio": null,
           "subcategories": [{"id": 11, "title": "Shapes", "isDefault": false, "albumsCount": 1, "selectable": true, "audio": null}]},
          {"id": 2, "title": "Words", "isDefault": false, "albumsCount": 3, "selectable": true, "audio": null, "subcategories": []}],
        "paths": [{"id": "publish_bucket", "title": "bucket"}, {"id": "profile_pictures", "title": "avatars/"}],
        "map_key": "key", "hash": "hash",
        "experiments": [{"experiment_name": "rate_us", "experiment_id": 4, "variant_name": "off", "variant_id": 9,
          "parameters": {"mathlingo_onboarding_rate_us_mode": 0, "Purchase_event_disabled": 12}}],
        "parameters": {"mathlingo_onboarding_rate_us_mode": 0, "Purchase_event_disabled": 12}}}"""

    /**
     * A default Gson with no field naming policy, so keys such as map_key reach mapKey only if the
     * response classes map them themselves.
     */
    private fun parse() = GsonBuilder().create().fromJson(json, ConfigurationsResponse::class.java)

    @Test
    fun payloadIsReadAndCategoriesAreFlattenedParentsFirst() {
        val response = parse()
        val data = response.data!!
        assertEquals("success", response.result)
        // Joining abbreviation and description lets one list check both fields and the array's
        // order.
        assertEquals(listOf("en-US", "es-ES"), data.languages.map { "${it.abbreviation}-${it.description}" })
        assertEquals(listOf("publish_bucket" to "bucket", "profile_pictures" to "avatars/"), data.paths.map { it.id to it.title })
        assertEquals("key" to "hash", data.mapKey to data.hash)
        // single() also fails the test unless the payload holds exactly one experiment.
        val experiment = data.experiments!!.single()
        assertEquals(listOf<Any>("rate_us", 4, "off", 9), listOf(experiment.experiment_name, experiment.experiment_id, experiment.variant_name, experiment.variant_id))

        // The flattened list stays empty until flattenCategories is called, so code that reads it
        // must make that call first.
        assertEquals(emptyList<Subcategory>(), data.categoriesFlattened)
        response.flattenCategories()
        // Flattening is depth-first: each parent comes before its subcategories, then the next
        // parent, giving ids 1, 11, 2.
        assertEquals(listOf(1 to "Maths", 11 to "Shapes", 2 to "Words"), data.categoriesFlattened.map { it.id to it.title })
    }

    @Test
    fun experimentValuesReplaceOnlyTheParametersTheAppSupports() {
        val parameters = Parameters()
        // The numbers 0 and 12 arrive as the doubles 0.0 and 12.0. The extra key checks that names
        // the app does not know are dropped.
        ExperimentUtils.updateValues(parameters, parse().data!!.parameters!! + ("not_a_parameter" to 1.0))

        // The value 12 selects DisabledBelowAge carrying that age, while mode 0 selects
        // DisableOnboardingRateUs.
        assertEquals(Parameters.PurchaseEventDisabled.DisabledBelowAge(12.0), Parameters.PurchaseEventDisabled.getCurrentValue(parameters))
        assertEquals(Parameters.OnboardingRateUsMode.DisableOnboardingRateUs, Parameters.OnboardingRateUsMode.getCurrentValue(parameters))
        // A parameter the payload does not name keeps the value a fresh Parameters gives it, here
        // MarketSku.None.
        assertEquals(Parameters.MarketSku.None, parameters.supportParams[Parameters.MarketSku.MARKET_SKU_KEY])
        assertFalse(parameters.supportParams.containsKey("not_a_parameter"))
    }

    @Test
    fun anExperimentNamesTheParametersALocalOverrideTakesFromIt() {
        val experiment = parse().data!!.experiments!!.single()
        // Only keys found both in the experiment's own parameters and in the given map survive, so
        // "other" is dropped.
        assertEquals(setOf("Purchase_event_disabled"), experiment.intersectKeysWith(mapOf("Purchase_event_disabled" to 0.0, "other" to 1.0)).toSet())
        // An empty override map yields no keys rather than failing.
        assertEquals(emptySet<String>(), experiment.intersectKeysWith(emptyMap()).toSet())
    }
}
