package com.alvovan.lib.server

/**
 * A content language of the configurations: "abbreviation" is the language code (e.g. "en") and
 * "description" the region (e.g. "US").
 */
class Language(val id: Int, val abbreviation: String, val description: String, val name: String?)
