/*
 * Turns a CourseAuthor into JSON text and back with Gson, building a new Gson instance on every
 * call.
 */
package com.alvovan.lib.data.entity.converter

import com.google.gson.Gson
import com.alvovan.lib.data.entity.CourseAuthor

class CourseAuthorConverter {
    fun fromObj(author: CourseAuthor): String = Gson().toJson(author)

    fun toObj(data: String): CourseAuthor = Gson().fromJson(data, CourseAuthor::class.java)
}
