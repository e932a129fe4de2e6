/*
 * Holds optional course and curriculum ids and names for a collection.
 */
package com.alvovan.lib.data.source

class CollectionParams(val courseId: Long? = null, val curriculumId: Long? = null, val courseName: String? = null, val curriculumName: String? = null)
