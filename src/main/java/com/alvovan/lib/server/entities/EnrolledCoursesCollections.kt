/*
 * Groups purchased and enrolled items as ModelBase lists; either list may be null.
 */
package com.alvovan.lib.server.entities

data class EnrolledCoursesCollections(
    val purchased : List<ModelBase>? = null,
    val enrolled : List<ModelBase>? = null
)
