/*
 * Describes a course parsed from server JSON by Gson. SerializedName maps snake_case keys onto the
 * properties, and the completed field goes through CompletedAdapter to become one of the Completed
 * variants. The class holds display colours and images, status and premium flags, counts, optional
 * author and date text, and the course's units.
 */
package com.alvovan.lib.data.entity

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.alvovan.lib.data.network.CompletedAdapter

/**
 * If Gson creates this object without calling its constructor, as it does by default for classes
 * with no no-argument constructor, a missing key can leave a non-null property such as title set
 * to null.
 */
data class Course(
	val status: String,
	@SerializedName("premium_content")
	val premiumContent: Boolean,
	val title: String,
	@SerializedName("curriculum_color")
	val curriculumColor: String,
	@SerializedName("curriculum_blocked_color")
	val curriculumBlockedColor: String? = null,
	@SerializedName("subject_id")
	val subjectID: Long,
	@SerializedName("curriculum_image")
	val curriculumImage: String,
	val description: String?,
	@JsonAdapter(CompletedAdapter::class)
	val completed: Completed? = null,
	val minimum: Long,
	@SerializedName("units_count")
	val unitsCount: Long,
	@SerializedName("opened_date")
	val openedDate: String? = null,
	val author: CourseAuthor? = null,
	@SerializedName("age_group_text")
	val ageGroupText: String? = null,
	@SerializedName("created_datetime")
	val createdDateTime: String? = null,
	val goals: String? = null,
	val type: Int = 0,
	val units: List<Unit>,
	@SerializedName("play_next")
	val playNext: Long,
	val id: Long,
	val subject: String
)
