/*
 * Derives display values for a course info tab once, in the constructor. The fields are read-only,
 * so later changes to the Course don't show.
 */
package com.alvovan.lib.server.entities

import com.alvovan.lib.data.entity.Course
import java.util.Calendar

open class CourseInfoTab(course : Course) : ModelBase() {
    val unitsCount : Long
    val authorName : String?
    val authorIamge : String?
    val courseDescription : String?
    val courseAges : String?
    val creationYear : String
    val plays : Int
    val goals : String?

    init {
        with(course){
            // The label is needed because inside with(course) an unqualified unitsCount resolves
            // to the Course's own property.
            this@CourseInfoTab.unitsCount = course.unitsCount
            authorName = author?.name
            authorIamge = author?.image
            courseDescription = description
            courseAges = ageGroupText
            val currentYear = Calendar.getInstance().get(Calendar.YEAR)
            // Falls back to the current year when the creation date has no parsable year
            val creationYearInt =  course.createdDateTime?.split('-')?.firstOrNull()?.toIntOrNull() ?: currentYear
            // Holds the course's age in years, not a year. A course created 2019-05-01 gives 5 in
            // 2024, and an unparsable date gives 0.
            creationYear = (currentYear - creationYearInt).toString()
            var plays = 0
            units.forEach{ unit ->
                plays += unit.albumStore.playCount.toInt()
            }
            this@CourseInfoTab.plays = plays
            this@CourseInfoTab.goals = course.goals
        }
    }
}
