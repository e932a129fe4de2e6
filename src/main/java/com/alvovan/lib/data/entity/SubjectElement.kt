/*
 * Holds an id and title, with color optional and null by default.
 */
package com.alvovan.lib.data.entity

data class SubjectElement(val color: String? = null, val id: Long, val title: String)
