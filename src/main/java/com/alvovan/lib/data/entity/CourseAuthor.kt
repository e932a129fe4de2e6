/*
 * Holds a course author's profile; every property has a default: null strings, id 0 and certified
 * false.
 */
package com.alvovan.lib.data.entity

data class CourseAuthor(
        val picture: String? = null,
        val name: String? = null,
        val bio: String? = null,
        val image: String? = null,
        val id: Long = 0,
        val certified: Boolean = false
)
