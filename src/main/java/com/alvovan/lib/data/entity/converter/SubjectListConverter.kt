/*
 * Serializes a SubjectElement list to JSON text with Gson and reads it back, using a TypeToken to
 * keep the element type.
 */
package com.alvovan.lib.data.entity.converter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.alvovan.lib.data.entity.SubjectElement

class SubjectListConverter {
    fun fromList(subjects: List<SubjectElement>): String = Gson().toJson(subjects)

    fun toList(data: String): List<SubjectElement> = Gson().fromJson(data, object : TypeToken<List<SubjectElement>>(){}.type)
}
