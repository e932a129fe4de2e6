/*
 * Turns a Course list into a JSON string and back with Gson; the TypeToken makes the elements come
 * back as Course.
 */
package com.alvovan.lib.data.entity.converter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.alvovan.lib.data.entity.Course

class CourseListConverter {
    fun fromList(courses: List<Course>): String = Gson().toJson(courses)

    fun toList(data: String): List<Course> = Gson().fromJson(data, object : TypeToken<List<Course>>(){}.type)
}
