package com.alvovan.lib.server.common

import java.util.Locale

object Bcp47Adapter {

    /**
     * The BCP 47 tag of the locale: language, then region, joined by "-" (e.g. "en-US"). The old
     * ISO codes "iw", "in" and "ji" become "he", "id" and "yi"; an empty language becomes "und".
     */
    @JvmStatic
    fun toBcp47Language(locale: Locale): String {
        val language = when (val l = locale.language) {
            "iw" -> "he"
            "in" -> "id"
            "ji" -> "yi"
            "" -> "und"
            else -> l
        }
        return if (locale.country.isEmpty()) language else "$language-${locale.country}"
    }
}
