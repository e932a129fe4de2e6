/*
 * Mutable holder of curriculum name, counts, URL, locale, and age group and language ids.
 */
package com.alvovan.lib.server

class Curriculum(var name: String, var modelName: String, var courses_count: Int, var url: String, var age_group_id: Int, var language_id: Int,
                 var locale: String, var age_group: String, var units_count: Int, var id: Int)
